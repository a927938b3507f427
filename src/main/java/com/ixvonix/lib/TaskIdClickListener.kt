/*
 * Routes finish-page clicks by kind. Any kind other than 0 or 1 is ignored.
 */
package com.ixvonix.lib

import android.view.View
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity

/**
 * Clicks on the finish page that carry the picture's id ([kind]): 0 the daily joy popup or its
 * "go", which leaves the page for the daily pictures, 1 the share icon or text.
 */
class TaskIdClickListener(
    private val activity: TaskFinishedWithRecommendListActivity,
    private val taskId: String?,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // A missing id is logged as the text "Null", so the event always carries cardName.
                AnalyticsTracker.logEvent(BundleUtils.bundleOf("cardName", taskId ?: "Null"), "TaskFinish_DailyJoy_onClick")
                activity.goNext()
            }
            1 -> activity.onShareClick()
        }
    }
}

/**
 * A second name for the same class, so both names build the same listener.
 */
typealias TaskIdActionClickListener = TaskIdClickListener
