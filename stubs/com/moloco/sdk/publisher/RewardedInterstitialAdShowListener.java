// Stand-in for com.moloco.sdk.publisher.RewardedInterstitialAdShowListener of the Moloco SDK: no network; only the members that the app's code uses.
package com.moloco.sdk.publisher;

public interface RewardedInterstitialAdShowListener {
    void onRewardedVideoCompleted(MolocoAd ad);
}
