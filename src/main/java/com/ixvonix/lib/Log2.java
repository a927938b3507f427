/*
 * Thin static wrappers over android.util.Log; i and info make the same call at info level.
 */
package com.ixvonix.lib;

import android.util.Log;

/** Short forms of android.util.Log used by the app: info, warning and error lines under a tag. */
public final class Log2 {
    private Log2() {
    }

    public static void i(String tag, String message) {
        // String.valueOf turns a null message into the text "null", so every wrapper here logs it
        // instead of passing null to Log.
        Log.i(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, String.valueOf(message), error);
    }
}
