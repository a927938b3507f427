/*
 * Ad listener for the finish page's watermark ad: the reward updates the activity flag, the stored
 * id set and the watermark view, and the close hides the loading cover.
 */
package com.ixvonix.lib

import android.view.View
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity
import com.norsalix.art.ad.AdManager

/**
 * How the finish page's watermark reward ad ends: its reward takes the watermark off this picture
 * for good ("prefNoWatermarkTaskIds"); once the ad is gone the loading cover goes too.
 */
class RewardedAdCallback(private val activity: TaskFinishedWithRecommendListActivity) : AdManager.AdListener {
    override fun onRewarded(rewardAmount: Int, rewardType: String?) {
        activity.isWatermarkRemoved = true
        // The picture id comes from the activity's intent; without it, only this screen drops the
        // watermark and nothing is stored.
        val taskId = activity.intent.getStringExtra("extra_id")
        if (taskId != null) {
            val ids = PrefUtils.getStringSet(activity, "prefNoWatermarkTaskIds")
            // The set is read, changed and written back whole; adding an id already present
            // changes nothing.
            ids.add(taskId)
            PrefUtils.putStringSet(activity, "prefNoWatermarkTaskIds", ids)
        }
        activity.ivWatermark?.visibility = View.GONE
        AnalyticsTracker.logEvent("WaterMark_Reward_onRewarded")
    }

    override fun onAdClosed() {
        activity.showLoadingAd(false)
    }
}
