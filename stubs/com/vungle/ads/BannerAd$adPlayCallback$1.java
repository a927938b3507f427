// Stand-in for com.vungle.ads.BannerAd$adPlayCallback$1 of the Vungle (Liftoff) SDK: no network; only the members that the app's code uses.
package com.vungle.ads;

public final class BannerAd$adPlayCallback$1 {
    public static void e(BannerAd ad) { ad.playing = true; }
}
