/*
 * Show listener for the new-user reward ad: it adds diamonds on reward and dismisses the dialog
 * once the ad closes.
 */
package com.ixvonix.lib

import com.norsalix.art.activity.fragment.NewUserRewardDialogFragment
import com.norsalix.art.ad.RewardAdManager

/** Told how the new-user reward's ad went: watched to the end, the reward is given twice over; closing it closes the dialog. */
class RewardAdShowListener(private val dialog: NewUserRewardDialogFragment) : RewardAdManager.AdListener {

    override fun onRewarded(rewardAmount: Int, rewardType: String?) {
        // The amount is twice rewardA whatever rewardAmount the ad reports; if rewardA were 10,
        // watching would add 20.
        DiamondRewards.add(DiamondRewards.rewardA * 2)
        AnalyticsTracker.logEvent("NewUser_Launch_Reward_onRewarded")
    }

    override fun onAdClosed() {
        // Dismissing with state loss allowed lets the close go through even after the activity has
        // saved its state.
        dialog.dismissAllowingStateLoss()
    }
}
