/*
 * Keeps its own rewarded flag for each ad. The unlock and the "ad_special_card" reward are
 * recorded as soon as the reward arrives, and the close opens the picture only if the flag was
 * set.
 */
package com.ixvonix.lib

import com.norsalix.art.activity.CardEventActivity
import com.norsalix.art.ad.AdManager
import com.norsalix.art.model.PaintingTaskBrief

/**
 * The rewarded ad that unlocks one locked picture of the card event: the reward records the
 * unlock, and the picture opens once the ad is closed.
 */
class UnlockPurchaseCallback(
    private val activity: CardEventActivity,
    private val brief: PaintingTaskBrief,
) : AdManager.AdListener {

    private var rewarded = false

    override fun onRewarded(rewardAmount: Int, rewardType: String?) {
        rewarded = true
        // With no event info on the activity, the unlock is not recorded, but the reward still is.
        activity.cardEventInfo?.recordTaskUnlocked(brief.id)
        AdRewardTracker.recordReward("ad_special_card")
    }

    override fun onAdLoadFailed(failDescription: String?) {
        activity.hideLoading()
    }

    override fun onAdClosed() {
        activity.hideLoading()
        if (rewarded) activity.openTask(brief)
    }
}
