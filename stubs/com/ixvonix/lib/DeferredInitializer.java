// Stand-in for a Facebook SDK feature that starts on its executor once the feature check allows
// it (compiled into the app under this name): whether it has started.
package com.ixvonix.lib;

public final class DeferredInitializer {
    public static Boolean initialized = Boolean.FALSE;

    private DeferredInitializer() {
    }
}
