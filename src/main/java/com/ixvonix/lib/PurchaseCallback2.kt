/*
 * One flag records whether the ad paid its reward, because the reward and the close arrive as
 * separate callbacks. Only a close after a reward opens the picture.
 */
package com.ixvonix.lib

import androidx.lifecycle.ViewModelProvider
import com.norsalix.art.activity.BadgeEventActivity
import com.norsalix.art.ad.AdManager
import com.norsalix.art.model.PaintingTaskBrief

/**
 * The rewarded ad that unlocks a picture of the badge event: the reward records the unlock, and
 * the picture opens once the ad is closed.
 */
class PurchaseCallback2(
    private val activity: BadgeEventActivity,
    private val brief: PaintingTaskBrief,
) : AdManager.AdListener {

    private var rewarded = false

    override fun onRewarded(rewardAmount: Int, rewardType: String?) {
        rewarded = true
        // The unlock goes through the activity-scoped UnlockViewModel with the source "ad", before
        // the ad is closed.
        ViewModelProvider(activity).get(UnlockViewModel::class.java).unlock(brief.id, "ad")
    }

    override fun onAdLoadFailed(failDescription: String?) {
        activity.hideLoading()
    }

    override fun onAdClosed() {
        activity.hideLoading()
        if (rewarded) activity.openTask(brief)
    }
}
