/*
 * A function object that takes the completed task. Each non-null call fills in the title, slides
 * the popup into place and logs a show event.
 */
package com.ixvonix.lib

import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.norsalix.art.model.ItemTaskInfo

/**
 * Shows the finish page's "task completed" popup for a completed daily task: its title goes into
 * the popup's "tv_title" and the popup slides down from [offset]. A null task leaves it hidden.
 */
class TaskCompletedPopupHandler(
    private val offset: Float,
    private val popup: View,
    private val activity: Activity,
) : (ItemTaskInfo?) -> Unit {
    override fun invoke(info: ItemTaskInfo?) {
        if (info == null || !ActivityChecks.isAlive(activity)) return
        // The title view is found by resource name. getIdentifier returns 0 when no such id
        // exists, and the popup then shows without a title.
        val titleId = activity.resources.getIdentifier("tv_title", "id", activity.packageName)
        if (titleId != 0) {
            popup.findViewById<TextView>(titleId)?.text = info.title
        }
        // The popup is moved to the offset before it becomes visible, so its first drawn frame is
        // the start of the slide. For example, -200 starts it 200 pixels above its place.
        popup.translationY = offset
        popup.visibility = View.VISIBLE
        val animator = ObjectAnimator.ofFloat(popup, "translationY", offset, 0.0f)
        animator.duration = 300L
        animator.start()
        AnalyticsTracker.logEvent("TaskFinish_TaskCompletedPopup_show")
    }
}
