// Stand-in for the Singular SDK's utilities (compiled into the app under this name): the retry
// counts of its requests, kept in the SDK's preferences, and exception text for its log.
package com.ixvonix.lib;

import android.content.Context;
import android.util.Log;

public final class SdkUtils {
    private static final String PREFS = "singular-pref-retry";

    private SdkUtils() {
    }

    public static int getRetryCount(Context context, String key) {
        return context == null ? 0 : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static void resetRetryCount(Context context, String key) {
        if (context != null) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(key).apply();
        }
    }

    public static String formatException(Throwable e) {
        return Log.getStackTraceString(e);
    }
}
