// Stand-in for Google Play services' internal ads logger (com.google.android.gms.internal.ads.zzea):
// info messages go to the Android log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzea {
    private zzea() {
    }

    public static void zzf(String tag, String message) {
        Log.i(tag, message);
    }
}
