/*
 * Handles several finish-page views with one class, picking the action by the kind fixed at
 * construction. Any kind other than 0 to 3 does nothing. Kinds 2 and 3 go through
 * FinishPageActions, which other finish-page listeners share.
 */
package com.ixvonix.lib

import android.view.View
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity

/**
 * Clicks on the finish page ([kind]): 0 the floating continue button, 1 the "task completed"
 * popup (hidden once seen), 2 the second next-picture preview, 3 the "set as wallpaper" text.
 */
class FinishActionClickListener(
    private val activity: TaskFinishedWithRecommendListActivity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> activity.onContinueClick(true)
            1 -> {
                AnalyticsTracker.logEvent("TaskFinish_TaskCompletedPopup_onClick")
                // This hides the clicked view itself, so the listener has to be attached to the
                // popup view.
                v.visibility = View.GONE
            }
            // Index 1 is the second entry of nextTaskList. Nothing happens when the list is
            // shorter than that.
            2 -> FinishPageActions.openNext(activity, 1)
            3 -> FinishPageActions.setWallpaper(activity)
        }
    }
}
