/*
 * Watches the finish page's enter transition. On end, it marks the enter animation as done and
 * starts the painting replay; on cancel, it only marks it as done.
 */
package com.ixvonix.lib

import android.transition.Transition
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity

/**
 * The finish page's shared-element enter transition: once it is over the enter animation has
 * ended, and the replay of the painting may start.
 */
class EnterTransitionListener(private val activity: TaskFinishedWithRecommendListActivity) : Transition.TransitionListener {
    override fun onTransitionEnd(transition: Transition) {
        // Removing itself first means a later run of the same transition does not start the replay
        // again.
        transition.removeListener(this)
        activity.isEnterAnimationEnded = true
        activity.startPaintAnimation(activity.paintingTask)
    }

    override fun onTransitionCancel(transition: Transition) {
        transition.removeListener(this)
        // A cancelled transition still counts as ended, so the flag is set either way, but the
        // replay is not started from here.
        activity.isEnterAnimationEnded = true
    }

    override fun onTransitionStart(transition: Transition) {
    }

    override fun onTransitionPause(transition: Transition) {
    }

    override fun onTransitionResume(transition: Transition) {
    }
}
