// Stand-in for com.google.android.gms.ads.mediation.MediationInterstitialListener of the Google Mobile Ads SDK: no network; only the members that the app's code uses.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialListener {
    void onAdOpened(com.google.ads.mediation.AbstractAdViewAdapter adapter);

    void onAdClosed(com.google.ads.mediation.AbstractAdViewAdapter adapter);
}
