// Stand-in for com.google.android.gms.ads.MobileAds of the Google Mobile Ads SDK: no network; only the members that the app's code uses.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    /** The ad inspector is the SDK's own screen; with no SDK here it closes at once, with no error. */
    public static void openAdInspector(Context context, OnAdInspectorClosedListener listener) {
        if (listener != null) {
            listener.onAdInspectorClosed(null);
        }
    }
}
