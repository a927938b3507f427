// Stand-in for com.mobilefuse.sdk.MobileFuseRewardedAd of the MobileFuse SDK: no network; only the members that the app's code uses.
package com.mobilefuse.sdk;

public class MobileFuseRewardedAd {
    public interface Listener {
        void onUserEarnedReward();
    }

    public Listener listener;
    public boolean done;

    public static void b(MobileFuseRewardedAd ad) { ad.done = true; }

    public static void e(MobileFuseRewardedAd ad, Listener listener) { ad.listener = listener; }
}
