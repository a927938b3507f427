package com.ixvonix.lib;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Non-fatal errors the app reports. There is no crash-report SDK in this build: each report is
 * kept in memory (the newest 100) and written to the log.
 */
public final class CrashReporter {
    private static final String TAG = "CrashReporter";
    private static final int MAX_KEPT = 100;
    private static final List<String> reports = new ArrayList<>();

    private CrashReporter() {
    }

    /** Reports a caught exception. */
    public static void report(Throwable error) {
        keep(String.valueOf(error));
        Log.e(TAG, "non-fatal", error);
    }

    public static void log(Throwable error) {
        report(error);
    }

    /** Reports an error message under a tag. */
    public static void logError(String tag, String message) {
        keep(tag + ": " + message);
        Log.e(tag, String.valueOf(message));
    }

    private static void keep(String text) {
        synchronized (reports) {
            reports.add(text);
            if (reports.size() > MAX_KEPT) {
                reports.remove(0);
            }
        }
    }
}
