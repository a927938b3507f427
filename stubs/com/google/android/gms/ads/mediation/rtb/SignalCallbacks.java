// Stand-in for com.google.android.gms.ads.mediation.rtb.SignalCallbacks of the Google Mobile Ads SDK: no network; only the members that the app's code uses.
package com.google.android.gms.ads.mediation.rtb;

public interface SignalCallbacks {
    void onSuccess(String signals);

    void onFailure(com.google.android.gms.ads.AdError error);
}
