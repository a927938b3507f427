// Stand-in for com.vungle.ads.internal.BannerAdImpl$adPlayCallback$1 of the Vungle (Liftoff) SDK: no network; only the members that the app's code uses.
package com.vungle.ads.internal;

public final class BannerAdImpl$adPlayCallback$1 {
    public static void b(BannerAdImpl ad) { ad.playing = true; }

    public static void c(BannerAdImpl ad) { ad.playing = false; }

    public static void f(BannerAdImpl ad) { ad.playing = true; }

    public static void e(BannerAdImpl ad, com.vungle.ads.VungleError error) { ad.lastError = error; }
}
