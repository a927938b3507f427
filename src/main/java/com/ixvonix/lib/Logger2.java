/*
 * Static aliases over android.util.Log. debug, i, info and log are plain calls: i, info and log
 * are one info-level call, and debug writes at debug level. error and logError are one error-level
 * call, and d alone also logs a throwable.
 */
package com.ixvonix.lib;

import android.util.Log;

/** Short forms of android.util.Log used by the app: debug, info and error lines under a tag. */
public final class Logger2 {
    private Logger2() {
    }

    public static void d(String tag, String message, Throwable error) {
        // String.valueOf makes a null message print as "null"; the throwable's stack trace follows
        // at debug level.
        Log.d(tag, String.valueOf(message), error);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void logError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
