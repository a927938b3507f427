/*
 * Static wrappers over android.util.Log, plus put, which hands a key and value to Crashlytics.
 * log(Object) uses this class's fixed tag; every other logging method takes the caller's tag.
 */
package com.ixvonix.lib;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Log lines for the app and the libraries built into it; put() sets a Crashlytics custom key that
 * goes with later crash reports.
 */
public final class LogUtils {
    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void log(String tag, String message) {
        // String.valueOf logs a null message as "null" instead of passing null to Log.
        Log.i(tag, String.valueOf(message));
    }

    /** Logs an object (such as a list of records) by its text form. */
    public static void log(Object value) {
        Log.i(TAG, String.valueOf(value));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void logException(String tag, Throwable error) {
        // The message is always the fixed text "exception"; the detail is in the stack trace that
        // Log appends.
        Log.e(tag, "exception", error);
    }

    /** Logs start + value + end under tag, such as "Task 12 is in processing.". */
    public static void logParts(String start, Object value, String end, String tag) {
        Log.i(tag, start + value + end);
    }

    /** The same as {@link #logParts}. */
    public static void log(String start, Object value, String end, String tag) {
        logParts(start, value, end, tag);
    }

    public static void debug(String start, Object value, String end, String tag) {
        // Works like logParts but logs at debug level.
        Log.d(tag, start + value + end);
    }

    public static void put(String key, String value) {
        // Setting a key again replaces its value, so a later report carries the latest put.
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }
}
