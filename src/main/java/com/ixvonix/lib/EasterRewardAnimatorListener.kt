/*
 * Hides the Easter egg Lottie view once its animation ends.
 */
package com.ixvonix.lib

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.airbnb.lottie.LottieAnimationView

/** The Easter egg reward animation on the finish page: hidden again once it has played. */
class EasterRewardAnimatorListener(private val lottieView: LottieAnimationView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Removing every listener, this one included, stops this callback from hiding the view
        // again on a replay; any other listener on the view is dropped too.
        lottieView.removeAllAnimatorListeners()
        lottieView.visibility = View.GONE
    }
}
