/*
 * Runs the reveal of a popup whose container and animator sit in shared references, so another
 * step can read the same container and stop the same animator.
 */
package com.ixvonix.lib

import android.animation.ObjectAnimator
import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout
import kotlin.jvm.internal.Ref

/**
 * Slides the finish page's daily joy popup down from [offset] (above its place) into view and
 * starts its shimmer. The animator is kept in [animatorRef] so the hide step can stop it.
 */
class ShowPopupRunnable(
    private val popContainer: Ref.ObjectRef<View>,
    private val animatorRef: Ref.ObjectRef<ObjectAnimator>,
    private val offset: Float,
    private val layout: ShimmerFrameLayout,
) : Runnable {
    override fun run() {
        val container = popContainer.element ?: return
        // The container is moved to the offset before it becomes visible, so it never flashes at
        // its final place. With an offset of -120 it slides from -120 px to 0 over 300 ms.
        container.translationY = offset
        container.visibility = View.VISIBLE
        layout.visibility = View.VISIBLE
        val animator = ObjectAnimator.ofFloat(container, "translationY", offset, 0.0f)
        animator.duration = 300L
        animatorRef.element = animator
        animator.start()
        layout.startShimmer()
    }
}
