/*
 * Holds the dialog, an optional loading view and the bonus task. A click shows the loading view,
 * logs the tap, starts the painting screen with the "bonus" source and dismisses the dialog. The
 * dismiss allows state loss, so the dialog still closes after its state has been saved.
 */
package com.norsalix.art.activity.fragment

import android.view.View
import com.ixvonix.lib.AnalyticsTracker
import com.ixvonix.lib.BundleUtils
import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.model.PaintingTaskBrief

/** "Enter" in the bonus dialog: the bonus picture opens for painting and the dialog closes. */
class BonusTaskClickListener(
    private val dialog: BonusRewardDialog,
    private val loadingView: View?,
    private val task: PaintingTaskBrief
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A dialog that is no longer attached has no activity, and the click is then ignored.
        val activity = dialog.activity ?: return
        loadingView?.visibility = View.VISIBLE
        AnalyticsTracker.logEvent(BundleUtils.of("button", "enter"), "Bonus_ClaimDialog_onClick")
        dialog.startActivity(PaintingTaskActivity.createIntent(activity, task, "bonus"))
        // The painting screen is started before the dismiss, so the dismiss does not cut off the
        // start.
        dialog.dismissAllowingStateLoss()
    }
}
