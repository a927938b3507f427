/*
 * Builds and starts a rotation shake on a view and passes the animator back through a shared
 * reference so the caller can stop it later.
 */
package com.norsalix.art.activity

import android.animation.ObjectAnimator
import android.view.View
import kotlin.jvm.internal.Ref

/**
 * Shakes the finish page's daily reward notice to draw the eye: a short side-to-side rotation
 * repeated a few times. The animator is kept in [animatorRef] for the page.
 */
class DailyRewardShakeRunnable(
    private val view: View,
    private val animatorRef: Ref.ObjectRef<ObjectAnimator>,
) : Runnable {
    override fun run() {
        val animator = ObjectAnimator.ofFloat(view, "rotation", 0.0f, -8.0f, 8.0f, -8.0f, 8.0f, 0.0f)
        animator.duration = 800L
        // Six runs of 800 ms, 4.8 s in all, each rocking ±8 degrees and ending upright.
        animator.repeatCount = 5
        animatorRef.element = animator
        animator.start()
    }
}
