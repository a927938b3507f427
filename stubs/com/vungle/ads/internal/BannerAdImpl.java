// Stand-in for com.vungle.ads.internal.BannerAdImpl of the Vungle (Liftoff) SDK: no network; only the members that the app's code uses.
package com.vungle.ads.internal;

public class BannerAdImpl {
    public boolean playing;
    public com.vungle.ads.VungleError lastError;
}
