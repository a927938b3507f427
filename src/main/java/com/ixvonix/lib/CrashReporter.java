/*
 * Sends non-fatal errors to Firebase Crashlytics; log is another name for report.
 */
package com.ixvonix.lib;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/** Non-fatal errors the app reports, through Firebase Crashlytics. */
public final class CrashReporter {
    private CrashReporter() {
    }

    /** Reports a caught exception. */
    public static void report(Throwable error) {
        FirebaseCrashlytics.getInstance().recordException(error);
    }

    public static void log(Throwable error) {
        report(error);
    }

    /** Reports an error message under a tag, in the log that goes with the crash reports. */
    public static void logError(String tag, String message) {
        // The message goes to the Crashlytics log, which is attached to the next report sent, and
        // also to logcat. String.valueOf makes a null message print as "null".
        FirebaseCrashlytics.getInstance().log(tag + ": " + message);
        Log.e(tag, String.valueOf(message));
    }
}
