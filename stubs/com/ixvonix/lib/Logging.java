// Stand-in for Google's transport runtime logging (compiled into the app under this name): writes to
// the Android log.
package com.ixvonix.lib;

import android.util.Log;

public final class Logging {
    private Logging() {
    }

    public static String getTag(String tag) {
        return "TRuntime." + tag;
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(getTag(tag), message, error);
    }

    public static void logf(String tag, String format, Object arg) {
        Log.d(getTag(tag), String.format(format, arg));
    }
}
