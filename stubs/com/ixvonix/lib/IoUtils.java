// Stand-in for Coil's closeQuietly helper (compiled into the app under this name): closes a
// stream and ignores a failure to close, other than a runtime exception.
package com.ixvonix.lib;

import java.io.Closeable;

public final class IoUtils {
    private IoUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
    }
}
