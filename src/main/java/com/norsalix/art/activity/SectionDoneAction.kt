package com.norsalix.art.activity

import android.widget.ProgressBar
import com.ixvonix.lib.PaintingSection

/**
 * The painting screen's step after [section] was painted (null at the end of a run): the
 * progress bar, the percentage and the picture's brief show how much is painted now, and the wait
 * for the idle-hint tip starts again.
 */
class SectionDoneAction(val section: PaintingSection?, private val activity: PaintingTaskActivity) : () -> Unit {
    override fun invoke() {
        val task = activity.task ?: return
        val total = task.groupList.sumOf { it.sectionList.orEmpty().size }
        val percent = if (total > 0) task.executedSectionList.size * 100 / total else 0
        (activity.progressBar as? ProgressBar)?.progress = percent
        activity.tvProgress?.text = "$percent%"
        activity.brief?.let {
            it.percentage = percent
            it.lastUpdateTime = System.currentTimeMillis()
        }
        activity.startIdleHintTimer()
    }
}
