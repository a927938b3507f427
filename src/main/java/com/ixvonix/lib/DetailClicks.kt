/*
 * Holds the watermark and wallpaper actions shared by several detail-dialog listeners. The ad path
 * runs in a set order: log the tap, show a confirm dialog, check liveness on confirm, then show
 * the ad. The ad's listener remembers the reward and acts on it only when the ad finishes. The
 * purchase path passes the dialog's billing view model to a subscription dialog. The wallpaper
 * path writes the cached bitmap.
 */
package com.ixvonix.lib

import android.app.Activity
import android.app.WallpaperManager
import android.view.View
import com.color.by.numbers.coloring.events.R
import com.norsalix.art.activity.fragment.RemoveWatermarkConfirmDialog
import com.norsalix.art.activity.fragment.SubDialogFragment
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment
import com.norsalix.art.ad.AdManager

/** What the task detail dialog's click listeners share. */
internal object DetailClicks {
    /**
     * A tap on the watermark where a rewarded ad removes it: once the user confirms, [slot]'s
     * rewarded ad is shown, and the watermark goes only when that ad has rewarded the user.
     */
    fun removeWaterMarkByAd(fragment: TaskDetailDialogFragment, activity: Activity, slot: AdSlot) {
        Analytics.AnalyticsLogger.logEvent(null, "Continue_WaterMark_CloseButton_onClick")
        val dialog = RemoveWatermarkConfirmDialog()
        // The ad waits for the user's confirmation. The confirm dialog is a child of the detail
        // dialog, so it is destroyed along with it.
        dialog.confirmListener = RemoveWatermarkConfirmDialog.ConfirmListener { showWaterMarkAd(fragment, activity, slot) }
        dialog.show(fragment.childFragmentManager, "remove_watermark_confirm")
    }

    private fun showWaterMarkAd(fragment: TaskDetailDialogFragment, activity: Activity, slot: AdSlot) {
        // The confirmation can arrive late. The fragment may be detached while the activity still
        // lives, so both are checked.
        if (fragment.activity == null || !ActivityChecks.isAlive(activity)) return
        // Without a loaded ad the watermark stays: the user is told, and the next ad is asked for.
        if (!slot.isLoaded()) {
            ToastUtil.makeText(activity, R.string.toast_message_reward_fail, 0).show()
            slot.load(activity, null)
            return
        }
        Analytics.AnalyticsLogger.logRewardedAdShow("watermark")
        slot.show(activity, object : AdManager.RewardListener {
            // The reward and the finish come in separate callbacks, and this flag carries the
            // reward across. If the user leaves the ad early, the flag stays false and the
            // watermark stays.
            var rewarded = false

            override fun onRewarded(rewardAmount: Int, rewardType: String?) {
                rewarded = true
            }

            override fun onAdFinished() {
                // The fragment is checked again because time passes while the ad runs.
                // removeWaterMark records the removal, and hiding ivWaterMark shows it.
                if (rewarded && fragment.activity != null) {
                    fragment.removeWaterMark = true
                    fragment.ivWaterMark.visibility = View.GONE
                }
                // A new ad is requested after every show, rewarded or not, so a later tap can find
                // one loaded.
                if (ActivityChecks.isAlive(activity)) {
                    slot.load(activity, null)
                }
            }
        })
    }

    /**
     * A tap on the watermark where a purchase removes it: the subscription offer opens, and a
     * subscription the store grants hides the watermark through the dialog's billing state.
     */
    fun removeWaterMarkByPurchase(fragment: TaskDetailDialogFragment) {
        Analytics.AnalyticsLogger.logEvent(null, "Continue_WaterMark_CloseButton_onClick")
        if (fragment.activity == null) return
        val dialog = SubDialogFragment()
        // The subscription dialog shares the detail dialog's billing view model. subDialog keeps a
        // reference to it on the fragment.
        dialog.billingViewModel = fragment.billingViewModel
        fragment.subDialog = dialog
        dialog.show(fragment.childFragmentManager, "sub_dialog")
    }

    /** Sets the finished picture as the device wallpaper. */
    fun setWallpaper(fragment: TaskDetailDialogFragment) {
        val activity = fragment.activity ?: return
        // With no activity or no cached bitmap, the tap does nothing and is not logged.
        val bitmap = fragment.cachedBitmap?.get() ?: return
        try {
            WallpaperManager.getInstance(activity).setBitmap(bitmap)
        } catch (e: Exception) {
            // A failed wallpaper write is reported, not rethrown, so the click below is still
            // logged.
            CrashReporter.report(e)
        }
        Analytics.AnalyticsLogger.logEvent(BundleUtils.of("button", "wallpaper"), "MyWorks" + fragment.getWindowSuffix() + "_onClick")
    }
}
