// Stand-in for com.vungle.ads.NativeAd of the Vungle (Liftoff) SDK: no network; only the members that the app's code uses.
package com.vungle.ads;

public class NativeAd extends BaseAd {
    // A native ad; its views' clicks and impressions open nothing here.
    public boolean playing;
    public android.view.View lastImpression;

    public static void c(NativeAd ad, android.view.View view) { ad.lastImpression = view; }

    public static void d(NativeAd ad, android.view.View view) {}

    public static void e(NativeAd ad, android.view.View view) {}
}
