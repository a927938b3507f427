// Stand-in for com.mobilefuse.sdk.MobileFuseBannerAd of the MobileFuse SDK: no network; only the members that the app's code uses.
package com.mobilefuse.sdk;

public class MobileFuseBannerAd {
    public int refreshes;

    public static void b(MobileFuseBannerAd ad) { ad.refreshes++; }
}
