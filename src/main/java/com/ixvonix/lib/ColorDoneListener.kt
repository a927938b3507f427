/*
 * Removes a Lottie view from the layout when the animation it listens to ends.
 */
package com.ixvonix.lib

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.airbnb.lottie.LottieAnimationView

/** Hides the "colour done" animation of the painting screen once it has played. */
class ColorDoneListener(private val view: LottieAnimationView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // GONE rather than INVISIBLE, so the view also stops taking space.
        view.visibility = View.GONE
    }
}
