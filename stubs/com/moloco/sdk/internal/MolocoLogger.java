// Stand-in for com.moloco.sdk.internal.MolocoLogger of the Moloco SDK: no network; only the members that the app's code uses.
package com.moloco.sdk.internal;

public final class MolocoLogger {
    public static void a(String tag, String message) { android.util.Log.d(tag, message); }

    public static void error(String tag, String message) { android.util.Log.e(tag, message); }

    public static void error(String tag, String message, Throwable error) { android.util.Log.e(tag, message, error); }
}
