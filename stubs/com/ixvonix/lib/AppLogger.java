// Stand-in for Firebase Crashlytics' logger (compiled into the app under this name): errors go to the
// Android log under "FirebaseCrashlytics".
package com.ixvonix.lib;

import android.util.Log;

public class AppLogger {
    public static final AppLogger DEFAULT = new AppLogger("FirebaseCrashlytics");

    public final String tag;

    public AppLogger(String tag) {
        this.tag = tag;
    }

    public void logError(String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
