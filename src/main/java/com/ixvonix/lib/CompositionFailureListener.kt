/*
 * Reacts to a Lottie load failure by logging it and hiding the task detail dialog's preview
 * animation.
 */
package com.ixvonix.lib

import android.view.View
import com.airbnb.lottie.LottieListener
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment

/** An animation that failed to load: the task detail dialog hides its Lottie preview. */
class CompositionFailureListener(private val fragment: TaskDetailDialogFragment) : LottieListener<Throwable> {
    override fun onResult(result: Throwable) {
        LogUtils.log(TaskDetailDialogFragment.TAG, "animation load failed $result")
        // A fragment that is no longer attached has no activity, so its views are then left alone.
        if (fragment.activity == null) return
        fragment.lottiePreviewAnimation.visibility = View.GONE
    }
}
