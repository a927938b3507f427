/*
 * Handles finish-page button clicks by kind; unmatched kinds are ignored. For the watermark it
 * logs the click and shows a RemoveWatermarkConfirmDialog. That dialog's confirm listener is a
 * TaskFinishedConfirmListener bound to the activity, so what follows confirmation is decided
 * there, not here.
 */
package com.ixvonix.lib

import android.view.View
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity
import com.norsalix.art.activity.fragment.RemoveWatermarkConfirmDialog

/**
 * The finish page's buttons ([kind]): 0 continue, 1 the download icon, 2 the watermark (with the
 * watermark ad on), which asks first and then plays the reward ad that removes it.
 */
class FinishButtonClickListener(
    private val activity: TaskFinishedWithRecommendListActivity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> activity.onContinueClick(true)
            1 -> activity.onDownloadClick()
            2 -> {
                AnalyticsTracker.logEvent("WaterMark_CloseButton_onClick")
                val dialog = RemoveWatermarkConfirmDialog()
                // The listener is assigned before show so it is in place whenever the dialog can
                // be confirmed. A fresh dialog and listener are made on every tap.
                dialog.confirmListener = TaskFinishedConfirmListener(activity)
                dialog.show(activity.supportFragmentManager, "remove_watermark_confirm")
            }
        }
    }
}
