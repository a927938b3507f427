/*
 * Plays the replay once the fade ends. A Timer posts each tick to the UI thread, where one section
 * is drawn and the fragment's shared sectionIndex advances.
 */
package com.ixvonix.lib

import android.app.Activity
import android.view.animation.Animation
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment
import com.norsalix.art.model.PaintingTask
import java.util.TimerTask

/**
 * Ends the fade of the task detail dialog's still picture and starts the replay: every
 * [frameDelay] ms the next section of [sections] (from the dialog's sectionIndex) is revealed on
 * the preview renderer's frame and shown; after the last one the replay stops and starts from the
 * first section next time.
 */
class PreviewFadeListener(
    private val fragment: TaskDetailDialogFragment,
    private val activity: Activity,
    private val frameDelay: Counter,
    private val sections: List<Int>,
    private val task: PaintingTask
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        val timer = fragment.previewAnimTimer ?: return
        if (!fragment.isPreviewPlaying) return
        // frameDelay must be positive, because Timer.schedule throws IllegalArgumentException for
        // a period of zero or less. The first tick runs at once.
        val delay = frameDelay.value.toLong()
        timer.schedule(object : TimerTask() {
            override fun run() {
                // Inside the lambda, this is the TimerTask, so step can cancel the repeating task
                // itself.
                activity.runOnUiThread { step(this) }
            }
        }, 0L, delay)
    }

    private fun step(timerTask: TimerTask) {
        if (!fragment.isPreviewPlaying || fragment.activity == null || fragment.task !== task) {
            timerTask.cancel()
            return
        }
        val renderer = fragment.previewRenderer
        val finished = fragment.cachedBitmap?.get()
        // With three sections, ticks one to three draw sections 0 to 2. The fourth tick finds
        // index 3, cancels the task, resets the index and stops the preview.
        if (renderer == null || finished == null || fragment.sectionIndex >= sections.size) {
            timerTask.cancel()
            fragment.sectionIndex = 0
            fragment.stopPreview()
            return
        }
        if (renderer.drawSection(null, sections[fragment.sectionIndex], finished)) {
            fragment.ivPreviewAnimation.setImageBitmap(renderer.frame)
            fragment.ivPreviewAnimation.invalidate()
        }
        // The index advances even when drawSection returns false, so a section it cannot draw is
        // skipped.
        fragment.sectionIndex++
    }
}
