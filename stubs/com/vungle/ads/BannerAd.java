// Stand-in for com.vungle.ads.BannerAd of the Vungle (Liftoff) SDK: no network; only the members that the app's code uses.
package com.vungle.ads;

public class BannerAd extends BaseAd {
    public boolean playing;
}
