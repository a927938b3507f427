/*
 * Forwards buy and play taps from the task detail dialog's recommend list to
 * TaskDetailDialogFragment.onRecommendItemClick; the other TaskTapListener callbacks keep their
 * inherited behaviour.
 */
package com.norsalix.art.activity.fragment

import com.norsalix.art.activity.TaskTapListener
import com.norsalix.art.model.PaintingTaskBrief

/** Taps in the task detail dialog's recommend list: a picture tapped opens through the dialog. */
class RecommendItemClickListener(private val fragment: TaskDetailDialogFragment) : TaskTapListener() {
    override fun onItemBuy(requestCode: Int, task: PaintingTaskBrief) {
        fragment.onRecommendItemClick(task)
    }

    override fun onItemPlay(task: PaintingTaskBrief) {
        fragment.onRecommendItemClick(task)
    }
}
