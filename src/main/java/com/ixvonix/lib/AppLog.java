/*
 * Thin wrappers over android.util.Log: logEvent, info and i all write at info level, error writes
 * at error level, and logElapsed appends to the caller's builder before logging it.
 */
package com.ixvonix.lib;

import android.util.Log;

/**
 * The app's log: each line goes to the platform log under its tag.
 */
public final class AppLog {
    private AppLog() {
    }

    /** A reportable event, such as a revenue report. */
    public static void logEvent(String tag, String message) {
        Log.i(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    /** Logs {@code message}, then the milliseconds since {@code start}, then {@code suffix}. */
    public static void logElapsed(long start, StringBuilder message, String suffix, String tag) {
        // Changes the caller's StringBuilder: with start 1000, now 1250, message "load " and
        // suffix " ms", it logs "load 250 ms" and leaves that text in the builder.
        message.append(System.currentTimeMillis() - start).append(suffix);
        Log.i(tag, message.toString());
    }

    public static void error(String tag, String message) {
        // String.valueOf turns a null message into the text "null" instead of passing null to Log.
        Log.e(tag, String.valueOf(message));
    }
}
