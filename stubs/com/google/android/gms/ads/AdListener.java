// Stand-in for com.google.android.gms.ads.AdListener of the Google Mobile Ads SDK: no network; only the members that the app's code uses.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(LoadAdError error) {}

    public void onAdOpened() {}

    public void onAdClosed() {}

    public void onAdClicked() {}

    public void onAdImpression() {}
}
