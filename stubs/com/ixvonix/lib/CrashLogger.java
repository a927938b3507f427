// Stand-in for Firebase Crashlytics' internal Logger: writes to the Android log.
package com.ixvonix.lib;

import android.util.Log;

public final class CrashLogger {
    public static final CrashLogger DEFAULT = new CrashLogger("FirebaseCrashlytics");

    private final String tag;

    public CrashLogger(String tag) {
        this.tag = tag;
    }

    public void warn(String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public void log(String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public void debug(String message, Throwable error) {
        // This writes every debug message, while the library's logger drops messages below info
        // unless that level is loggable for the tag.
        Log.d(tag, message, error);
    }

    public void info(String message, Throwable error) {
        Log.i(tag, message, error);
    }
}
