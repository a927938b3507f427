// Stand-in for com.mobilefuse.sdk.MobileFuseInterstitialAd of the MobileFuse SDK: no network; only the members that the app's code uses.
package com.mobilefuse.sdk;

public class MobileFuseInterstitialAd {
    public boolean done;

    public static void d(MobileFuseInterstitialAd ad) { ad.done = true; }
}
