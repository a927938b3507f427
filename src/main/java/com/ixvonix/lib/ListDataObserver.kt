/*
 * Feeds LiveData values into the finish page and does nothing once the activity is no longer
 * alive.
 */
package com.ixvonix.lib

import androidx.lifecycle.Observer
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity
import com.norsalix.art.model.RecTaskBriefList

/**
 * Data of the finish page ([kind]): 0 the recommended pictures, whose first two become the "next"
 * previews (hidden when there are none); 1 the diamond balance shown on the page.
 */
class ListDataObserver(
    private val activity: TaskFinishedWithRecommendListActivity,
    private val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (!ActivityChecks.isAlive(activity)) return
        when (kind) {
            0 -> {
                // Values of the wrong type and loading results are ignored, so the previews change
                // only on a finished result.
                val result = value as? PagedResult<*> ?: return
                if (result.isLoading()) return
                // Data that is not a RecTaskBriefList counts as empty. Five pictures give two
                // previews, one gives one, and none hides them.
                val list = (result.data as? RecTaskBriefList)?.fullList.orEmpty()
                activity.nextTaskList = ArrayList(list.take(2))
                if (activity.nextTaskList.isEmpty()) {
                    activity.hideNextPreviews()
                } else {
                    activity.showNextPreviews()
                }
            }
            1 -> {
                val count = value as? Int ?: return
                // A non-Int value is ignored, and so is a missing diamond view.
                activity.tvDiamondCount?.text = count.toString()
            }
        }
    }
}
