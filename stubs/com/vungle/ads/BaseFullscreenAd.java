// Stand-in for com.vungle.ads.BaseFullscreenAd of the Vungle (Liftoff) SDK: no network; only the members that the app's code uses.
package com.vungle.ads;

public abstract class BaseFullscreenAd extends BaseAd {
    public boolean playing;
}
