// Stand-in for com.vungle.ads.BaseAd of the Vungle (Liftoff) SDK: no network; only the members that the app's code uses.
package com.vungle.ads;

public abstract class BaseAd {
    // An ad; with no network it holds the last error it was handed.
    public VungleError lastError;

    public static void a(BaseAd ad, VungleError error) { ad.lastError = error; }
}
