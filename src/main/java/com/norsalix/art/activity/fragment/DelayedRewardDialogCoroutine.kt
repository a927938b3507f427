/*
 * Waits one second, then switches a download-reward panel to its already-rewarded state: hides the
 * progress view, replaces the message text, shows a RewardDialog in the fragment's child fragment
 * manager, disables the button and stores a per-banner preference flag.
 */
package com.norsalix.art.activity.fragment

import android.view.View
import android.widget.TextView
import com.color.by.numbers.coloring.events.R
import com.ixvonix.lib.PrefUtils
import com.norsalix.art.banner.BannerInfoTheme
import kotlinx.coroutines.delay

suspend fun delayedRewardDialog(
    pb: View?,
    textView: TextView?,
    fragment: OpenGpDialogFragment,
    bannerTheme: BannerInfoTheme,
    btn: View
) {
    delay(1000)
    pb?.visibility = View.GONE
    textView?.text = fragment.context?.getString(R.string.dialog_offline_apk_already_got_rewards)
    RewardDialog.Factory.newInstance(
        bannerTheme.rewardAmount,
        "Complete_progress_Notify_RewardsSent",
        fragment.context?.getString(R.string.exit_painting_open_gp_get_reward)
    )
        .show(fragment.childFragmentManager, "downloadApkRewardDialog")
    btn.isEnabled = false
    // The key includes the banner id, so each banner theme is flagged separately.
    PrefUtils.putBoolean("prefDownloadSpecificApp_${bannerTheme.id}", true)
}
