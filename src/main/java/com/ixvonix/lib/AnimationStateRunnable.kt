/*
 * Each time it runs, it copies the activity's isAnimating flag into the replay control's selected
 * state, so posting it after the flag changes keeps the control's look in step. If the control is
 * missing, nothing happens.
 */
package com.ixvonix.lib

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity

/**
 * Shows on the finish page whether the replay of the painting runs ([kind] 1): the replay control
 * is selected (its stop look) while it runs and not selected (its play look) otherwise.
 */
class AnimationStateRunnable(private val activity: TaskFinishedWithRecommendListActivity, private val kind: Int) : Runnable {
    override fun run() {
        activity.ivVideoController?.isSelected = activity.isAnimating
    }
}
