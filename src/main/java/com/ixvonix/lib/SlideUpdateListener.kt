/*
 * Ties a view's alpha to its animator's progress.
 */
package com.ixvonix.lib

import android.animation.ValueAnimator
import android.view.View

/**
 * Follows a view's slide out of the screen ([kind] 4: the finish page's daily reward notice): the
 * view fades along with the slide, fully gone when the slide ends.
 */
class SlideUpdateListener(private val view: View, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // A fraction of 0.25 gives an alpha of 0.75, and the final fraction of 1 leaves the view
        // fully transparent.
        view.alpha = 1.0f - animation.animatedFraction
    }
}
