/*
 * Turns a one-argument Boolean callback into the listener's rewarded-video-completed event, with
 * ad info built from the ad source's unit id.
 */
package com.ixvonix.lib

import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener
import com.moloco.sdk.publisher.createAdInfo

class RewardedVideoCompletedHandler(
    private val listener: RewardedInterstitialAdShowListener,
    private val adSource: RewardedInterstitialAdImpl
) : (Boolean) -> Unit {
    override fun invoke(completed: Boolean) {
        listener.onRewardedVideoCompleted(createAdInfo(adSource.adUnitId))
    }
}
