/*
 * Copies each animated float onto both scale axes of the start button, so the button grows and
 * shrinks evenly as the animator runs.
 */
package com.ixvonix.lib

import android.animation.ValueAnimator
import com.norsalix.art.activity.CardEventActivity

/** Scales the card event screen's start button (kind 0) with the pulse animation's value. */
class PulseUpdateListener(private val activity: CardEventActivity, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                // The animator must run over float values; an int animator would fail this cast.
                val scale = animation.animatedValue as Float
                activity.vgStart.scaleX = scale
                activity.vgStart.scaleY = scale
            }
            else -> throw IllegalArgumentException("No pulse update of kind $kind")
        }
    }
}
