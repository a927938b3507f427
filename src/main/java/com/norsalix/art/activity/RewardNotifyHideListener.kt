/*
 * Hides the task list's reward notification view once the animation it listens to ends, which on
 * Android animators also happens after a cancel.
 */
package com.norsalix.art.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class RewardNotifyHideListener(private val activity: PaintingTaskListActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        activity.rewardNotifyView.visibility = View.GONE
    }
}
