/*
 * Ad listener for the unlock ad of a module screen picture; the rewarded flag carries the reward
 * callback's outcome over to the close callback.
 */
package com.ixvonix.lib

import android.app.Activity
import com.norsalix.art.activity.ModuleDetailActivity
import com.norsalix.art.ad.AdManager
import com.norsalix.art.model.PaintingTaskBrief

/**
 * Listens to the "unlock" ad shown for a picture of the module screen: the reward marks the
 * picture as having had its ad; on close the loading ends and only a rewarded close opens it.
 */
class RewardCallbackHandler(
    private val moduleActivity: ModuleDetailActivity,
    private val task: PaintingTaskBrief,
    private val activity: Activity,
) : AdManager.AdListener {
    private var rewarded = false

    override fun onRewarded(rewardAmount: Int, rewardType: String?) {
        rewarded = true
        // The picture is marked when the reward arrives, before the ad closes.
        moduleActivity.markEnterAdShown(task.id, false)
    }

    override fun onAdClosed() {
        // The loading cover is hidden on every close; tracking and opening happen only after a
        // reward, so an ad closed early leaves the picture unopened.
        moduleActivity.setLoadingAdVisible(false)
        if (rewarded) {
            AdRewardTracker.onAdWatched(moduleActivity.getUnlockAdPlacement(task))
            moduleActivity.openTask(task, true)
        }
    }
}
