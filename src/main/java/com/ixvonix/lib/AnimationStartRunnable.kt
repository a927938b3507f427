/*
 * Posted work that starts animation on the dialog's preview image when it runs; if the fragment
 * has lost its activity by then, it does nothing.
 */
package com.ixvonix.lib

import android.view.animation.Animation
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment

/** On the UI thread ([kind] 18): starts [animation] on the task detail dialog's preview image. */
class AnimationStartRunnable(private val kind: Int, private val fragment: TaskDetailDialogFragment, private val animation: Animation) : Runnable {
    override fun run() {
        if (fragment.activity == null) return
        fragment.ivPreviewAnimation.startAnimation(animation)
    }
}
