/*
 * Connects the new-user reward ad's load result to showing it: a loaded ad goes to RewardAdManager
 * with a RewardAdShowListener for the same dialog, and that listener then handles the reward and
 * the dialog's close.
 */
package com.ixvonix.lib

import androidx.fragment.app.FragmentActivity
import com.norsalix.art.activity.fragment.NewUserRewardDialogFragment
import com.norsalix.art.ad.RewardAdManager

/**
 * Told how the new-user reward's ad load ended. With [showWhenLoaded] (the user already tapped the
 * button) a loaded ad is shown at once while the dialog is in front; a failed load says so.
 */
class RewardAdLoadListener(
    private val showWhenLoaded: Boolean,
    private val dialog: NewUserRewardDialogFragment,
    private val activity: FragmentActivity,
) : RewardAdManager.AdListener {

    override fun onAdLoaded(ad: Any?) {
        // All three checks must hold: without showWhenLoaded the load only prepares the ad, and
        // when the manager is not visible or the activity is not alive the show is skipped.
        if (showWhenLoaded && RewardAdManager.getInstance().isVisible && ActivityChecks.isAlive(activity)) {
            RewardAdManager.getInstance().show(activity, RewardAdShowListener(dialog))
        }
    }

    override fun onAdLoadFailed(failDescription: String?) {
        // A failed preload the user did not ask for stays silent.
        if (showWhenLoaded && ActivityChecks.isAlive(activity)) {
            ToastHelper.ToastFactory.makeText(activity, "No ad available, try again later", 0, 0).show()
        }
    }
}
