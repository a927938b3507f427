// Stand-in for com.vungle.ads.NativeAd$adPlayCallback$1 of the Vungle (Liftoff) SDK: no network; only the members that the app's code uses.
package com.vungle.ads;

public final class NativeAd$adPlayCallback$1 {
    public static void b(NativeAd ad, VungleError error) { ad.lastError = error; }

    public static void e(NativeAd ad) { ad.playing = true; }

    public static void f(NativeAd ad) { ad.playing = false; }
}
