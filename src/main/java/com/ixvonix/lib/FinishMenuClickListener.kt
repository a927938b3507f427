/*
 * Handles finish-page menu clicks by kind; other kinds are ignored. Close logs an event and calls
 * onContinue(false), while the continue buttons in the other listeners call onContinueClick(true).
 * The watermark's close button opens a RemoveMarkDialogFragment. Its AdCallback logs when the
 * dialog shows and passes confirmation to FinishPageActions.watchWatermarkAd, the same path the
 * preview listener's watermark kind takes directly.
 */
package com.ixvonix.lib

import android.os.Bundle
import android.view.View
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity
import com.norsalix.art.activity.fragment.RemoveMarkDialogFragment

/**
 * Clicks on the finish page ([kind]): 0 the discover popup (hidden once seen), 1 the close
 * button (leaves like back), 2 the download text, 3 the watermark's close button, which offers
 * the reward ad that removes the watermark.
 */
class FinishMenuClickListener(
    private val activity: TaskFinishedWithRecommendListActivity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                AnalyticsTracker.logEvent("TaskFinish_DailyPopup_onClick")
                v.visibility = View.GONE
            }
            1 -> {
                val bundle = Bundle()
                bundle.putString("button", "close")
                // The event name is the activity's prefix plus "_onClick", with button=close. A
                // prefix "TaskFinish" gives "TaskFinish_onClick". setWallpaper logs the same event
                // name with button=wallpaper.
                AnalyticsTracker.logEvent(bundle, activity.getEventPrefix() + "_onClick")
                activity.onContinue(false)
            }
            2 -> activity.onDownloadClick()
            3 -> {
                val dialog = RemoveMarkDialogFragment()
                dialog.callback = object : AdCallback {
                    override fun onShow() {
                        AnalyticsTracker.logEvent("WaterMark_Dialog_show")
                    }

                    override fun onConfirm() {
                        FinishPageActions.watchWatermarkAd(activity)
                    }

                    // Cancelling leaves the watermark in place and logs nothing.
                    override fun onCancel() {
                    }
                }
                // The activity keeps this dialog in removeMarkDialog. Each tap creates a new
                // dialog and replaces the stored reference.
                activity.removeMarkDialog = dialog
                dialog.show(activity.supportFragmentManager, "remove_mark_dialog")
            }
        }
    }
}
