/*
 * Sends both list events, buy and download, to onTaskClick. onTaskClick finds the picture's
 * position in the adapter's list, logs its id as "cardName", and leaves the opening to the
 * activity's openRecommendTask along with a source label.
 */
package com.norsalix.art.activity

import com.ixvonix.lib.AnalyticsTracker
import com.ixvonix.lib.BundleUtils
import com.norsalix.art.model.PaintingTaskBrief

/**
 * Taps on the finish page's recommended pictures: a picture opens (after the unlock ad where one
 * is due); the list offers nothing else.
 */
class RecommendTaskClickListener(private val activity: TaskFinishedWithRecommendListActivity) : TaskTapListener() {

    /** Opens [brief]; [fromList] tells a tap in the list from the page opening it for the user. */
    fun onTaskClick(brief: PaintingTaskBrief, fromList: Boolean) {
        // -1 when the adapter or its list is null, or when the brief is not in the list.
        val position = activity.recommendAdapter?.taskList?.indexOf(brief) ?: -1
        AnalyticsTracker.logEvent(BundleUtils.bundleOf("cardName", brief.id), "FinishedRecommend_Task_onClick")
        // The source label is "recommend" for list taps and "continue" otherwise.
        activity.openRecommendTask(position, brief, if (fromList) "recommend" else "continue")
    }

    override fun onItemBuy(requestCode: Int, task: PaintingTaskBrief) {
        // Both list events count as taps in the list, so both open with source "recommend".
        onTaskClick(task, true)
    }

    override fun onItemDownload(position: Int, task: PaintingTaskBrief) {
        onTaskClick(task, true)
    }
}
