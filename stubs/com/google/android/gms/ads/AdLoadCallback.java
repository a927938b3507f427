// Stand-in for com.google.android.gms.ads.AdLoadCallback of the Google Mobile Ads SDK: no network; only the members that the app's code uses.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {}

    public void onAdFailedToLoad(LoadAdError error) {}
}
