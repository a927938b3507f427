// Stand-in for com.google.ads.mediation.unity.UnityMediationAdapter of the Google Mobile Ads mediation adapters: no network; only the members that the app's code uses.
package com.google.ads.mediation.unity;

public class UnityMediationAdapter {
    /** Passes a Unity Ads bidding token on as the signals. */
    public static void a(com.google.android.gms.ads.mediation.rtb.SignalCallbacks callbacks, String token) {
        if (callbacks != null) callbacks.onSuccess(token);
    }
}
