/*
 * Decides whether to offer the rate-us prompt and shows it when asked. shouldShowRateUs requires
 * all of the following: a remote-config switch, the shared dialog not already showing, a stored
 * continue-clicked flag, the activity not suppressing the prompt, and enough finished task ids to
 * reach a remote-config threshold. showRateUsDialog sets a source and rating listener on the
 * shared RateUsDialog, shows it, then attaches a dismiss listener.
 */
package com.norsalix.art.activity

import android.app.Dialog
import com.ixvonix.lib.DialogCallback
import com.ixvonix.lib.PrefUtils
import com.ixvonix.lib.RateUsDialog
import com.ixvonix.lib.RateUsDismissListener
import com.ixvonix.lib.TaskListRatingListener
import com.norsalix.art.utils.FirebaseRemoteConfigManager

class RateUsDialogCallback(
    private val activity: PaintingTaskListActivity?,
    private val taskListActivity: PaintingTaskListActivity
) : DialogCallback {
    override fun getPriority(): Int {
        return 8
    }

    override fun shouldShowRateUs(showRateUsDialog: Boolean): Boolean {
        // The set's size is what gets compared to the threshold, so a repeated task id counts
        // once.
        val prefTaskFinishIdSet = PrefUtils.getStringSet(activity, "prefTaskFinishIdSet")
        val remoteConfig = FirebaseRemoteConfigManager.getInstance()
        val defaultRateUsSwitch =
            remoteConfig.getBoolean("enable_rate_us_dialog",
                remoteConfig.defaults["enable_rate_us_dialog"] as Boolean)
        if (defaultRateUsSwitch && !RateUsDialog.instance.isShowing
            && PrefUtils.getBoolean(taskListActivity, "prefAppContinueClicked",
                false) && !taskListActivity.isRateUsSuppressed) {
            val finishCountConfig = FirebaseRemoteConfigManager.getInstance()
            val rateUsFinishCount =
                finishCountConfig.getLong("rate_us_finish_count",
                    finishCountConfig.defaults["rate_us_finish_count"] as Long)
            // For example, with a threshold of 3, three stored ids return true and two fall
            // through to false.
            if (prefTaskFinishIdSet.size >= rateUsFinishCount) {
                return true
            }
        }
        return false
    }

    override fun showRateUsDialog() {
        val rateUsDialog = RateUsDialog.instance
        val rateUsCallback = TaskListRatingListener(taskListActivity)
        rateUsDialog.source = 2
        rateUsDialog.callback = rateUsCallback
        // Source and callback are set even when nothing is shown, because the activity is null or
        // the dialog is already visible.
        if (activity != null && !rateUsDialog.isShowing) {
            rateUsDialog.show(activity)
        }
        // The dismiss listener goes on whatever dialog the shared instance holds and is skipped
        // only when that is null.
        val dialog: Dialog? = rateUsDialog.dialog
        dialog?.setOnDismissListener(RateUsDismissListener(taskListActivity))
    }
}
