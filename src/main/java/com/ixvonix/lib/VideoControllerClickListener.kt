/*
 * A tap does nothing once the activity is no longer alive. Otherwise it toggles: a playing preview
 * is stopped, or else the fragment's current task is played.
 */
package com.ixvonix.lib

import android.app.Activity
import android.view.View
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment

/** The replay control ([kind] 3 in the task detail dialog): plays the painting preview, or stops it while it plays. */
class VideoControllerClickListener(
    private val kind: Int,
    private val fragment: TaskDetailDialogFragment,
    private val activity: Activity,
    private val taskId: String
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!ActivityChecks.isAlive(activity)) return
        if (fragment.isPreviewPlaying) {
            fragment.stopPreview()
        } else {
            fragment.playPreviewVideo(fragment.task)
        }
    }
}
