/*
 * Static helpers over android.util.Log. logConcat and logJoined are the same info-level call,
 * which joins three parts by string concatenation.
 */
package com.ixvonix.lib;

import android.util.Log;

/** Log lines: debug and info lines under a tag, and lines joined from parts. */
public final class LogHelper {
    private LogHelper() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    /** Logs start + value + end under tag. */
    public static void logConcat(String start, Object value, String end, String tag) {
        // Concatenation prints a null value or part as "null", so callers need no null check.
        Log.i(tag, start + value + end);
    }

    public static void logJoined(String start, Object value, String end, String tag) {
        Log.i(tag, start + value + end);
    }
}
