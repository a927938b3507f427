/*
 * Runs later to hide the finish page's daily joy popup, reading the popup and its current animator
 * from Ref holders shared with the code that showed it. It cancels that animator, stops the
 * shimmer and starts a 300 ms slide, storing the new animator back in the same holder.
 */
package com.ixvonix.lib

import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout
import kotlin.jvm.internal.Ref

/**
 * Takes the finish page's daily joy popup away again: the show animation is stopped, the shimmer
 * ends and the popup slides back up by its own height and is hidden. Nothing happens once the
 * page is gone.
 */
class HidePopupRunnable(
    private val activity: Activity,
    private val popContainer: Ref.ObjectRef<View>,
    private val animatorRef: Ref.ObjectRef<ObjectAnimator>,
    private val layout: ShimmerFrameLayout,
) : Runnable {
    override fun run() {
        if (!ActivityChecks.isAlive(activity)) return
        // A popup that was never set leaves nothing to hide.
        val container = popContainer.element ?: return
        animatorRef.element?.cancel()
        layout.stopShimmer()
        // The slide starts from the current offset, so a popup caught mid-show continues from
        // there; with a height of 120 it ends at -120.
        val animator = ObjectAnimator.ofFloat(container, "translationY", container.translationY, -container.height.toFloat())
        animator.duration = 300L
        animator.addListener(HideOnAnimationEndListener(container))
        animatorRef.element = animator
        animator.start()
    }
}
