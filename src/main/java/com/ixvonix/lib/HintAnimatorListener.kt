/*
 * When the hint reward animation ends, hides and resets the finish page's hint panel and stops the
 * turning light.
 */
package com.ixvonix.lib

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.drawable.AnimationDrawable
import android.view.View
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity

/**
 * The end of the finish page's hint reward animation: the hint panel is hidden and put back to
 * full size, and the light stops turning.
 */
class HintAnimatorListener(private val activity: TaskFinishedWithRecommendListActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        val layout = activity.hintAnimationLayout ?: return
        layout.visibility = View.GONE
        // The scale goes back to 1 so the next run starts at full size instead of the shrunk end
        // state.
        layout.scaleX = 1.0f
        layout.scaleY = 1.0f
        (activity.ivLight?.drawable as? AnimationDrawable)?.stop()
    }
}
