/*
 * Implements a Kotlin function type, so it can be passed wherever a () -> Unit callback is taken.
 * It returns at once when the activity has no task loaded. Otherwise the picture is redrawn and
 * its preview written before progress is shown and saved, and the idle-hint wait starts again
 * after each section.
 */
package com.norsalix.art.activity

import com.ixvonix.lib.PaintingSection
import com.ixvonix.lib.PaintingTaskViewModel
import com.norsalix.art.model.PaintingTask

/**
 * The painting screen's step after [section] was painted (null at the end of a run): the picture
 * shows it (and saves it as the picture's preview), the progress bar, the percentage and the picture's brief show how much is painted now,
 * the progress is saved, and the wait for the idle-hint tip starts again.
 */
class SectionDoneAction(val section: PaintingSection?, private val activity: PaintingTaskActivity) : () -> Unit {
    override fun invoke() {
        val task = activity.task ?: return
        activity.taskView.updatePicture()
        // The preview goes to this task's preview path, so lists showing the picture see its
        // newest state.
        activity.taskView.savePreview(PaintingTask.getPreviewPath(activity, task.id))
        activity.showProgress()
        // Skipped when there is no brief; the progress is still saved.
        activity.brief?.lastUpdateTime = System.currentTimeMillis()
        PaintingTaskViewModel.saveProgress(activity.application, task)
        // Restarted after every section, so the idle hint comes only after a pause measured from
        // the latest paint.
        activity.startIdleHintTimer()
    }
}
