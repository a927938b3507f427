// Stand-in for com.vungle.ads.BaseFullscreenAd$play$2 of the Vungle (Liftoff) SDK: no network; only the members that the app's code uses.
package com.vungle.ads;

public final class BaseFullscreenAd$play$2 {
    // The play callback of a full-screen ad: each step marks whether the ad is playing.
    public static void b(BaseFullscreenAd ad) { ad.playing = true; }

    public static void c(BaseFullscreenAd ad) { ad.playing = false; }

    public static void e(BaseFullscreenAd ad) { ad.playing = true; }

    public static void g(BaseFullscreenAd ad) { ad.playing = false; }
}
