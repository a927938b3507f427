/*
 * Reads the playing flag each time it runs, so posting it after a replay starts or stops brings
 * the control in line. A dialog without a controller is left alone.
 */
package com.ixvonix.lib

import android.view.View
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment

/** On the UI thread ([kind] 25): the replay control shows only while no preview is playing (never in theme edition). */
class PreviewStateRunnable(private val fragment: TaskDetailDialogFragment, private val kind: Int) : Runnable {
    override fun run() {
        val controller = fragment.videoController ?: return
        controller.visibility = if (fragment.isPreviewPlaying || DebugFlags.isThemeEdition()) View.GONE else View.VISIBLE
    }
}
