// Stand-in for Amazon APS's logger (compiled into the app under this name): writes to the Android log.
package com.ixvonix.lib;

import android.util.Log;

public final class ApsLogger {
    private ApsLogger() {
    }

    public static void log(int level, int category, String message, Throwable error) {
        Log.w("ApsLogger", message, error);
    }
}
