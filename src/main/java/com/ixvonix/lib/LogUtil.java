/*
 * Wraps android.util.Log; only log() uses the fixed LogUtil tag, and the other methods take the
 * caller's tag.
 */
package com.ixvonix.lib;

import android.util.Log;

/** Log lines: plain info lines, lines joined from parts, and warnings with their error. */
public final class LogUtil {
    private static final String TAG = "LogUtil";

    private LogUtil() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    /** Logs start + value + end under tag. */
    public static void logConcat(String start, Object value, String end, String tag) {
        Log.i(tag, start + value + end);
    }

    /** A warning with its error; the two ints (source and code) go in front of the message. */
    public static void log(int source, int code, String message, Throwable error) {
        // log(2, 5, "sync", e) writes the warning "[2/5] sync", with e's stack trace, under the
        // LogUtil tag.
        Log.w(TAG, "[" + source + "/" + code + "] " + message, error);
    }
}
