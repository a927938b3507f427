/*
 * Returns a pulsed list item to normal when its ValueAnimator stops. Both end and cancel run
 * reset, which detaches the animator's update listeners and sets the view's scale back to 1 on
 * both axes.
 */
package com.ixvonix.lib

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import androidx.recyclerview.widget.RecyclerView

/** Ends the today card's pulse: the card goes back to its own size and the animator lets go of it. */
class TodayAnimatorListener(
    private val holder: RecyclerView.ViewHolder,
    private val animator: ValueAnimator,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        reset()
    }

    override fun onAnimationCancel(animation: Animator) {
        reset()
    }

    private fun reset() {
        // Detaching first leaves no update listener to rescale the view after it is reset.
        animator.removeAllUpdateListeners()
        holder.itemView.scaleX = 1.0f
        holder.itemView.scaleY = 1.0f
    }
}
