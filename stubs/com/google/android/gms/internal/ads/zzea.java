// Stand-in for com.google.android.gms.internal.ads.zzea of the Google Mobile Ads SDK (internal): no network; only the members that the app's code uses.
package com.google.android.gms.internal.ads;

public final class zzea {
    /** Logs a debug message. */
    public static void zzf(String tag, String message) { android.util.Log.d(tag, message); }
}
