/*
 * Shows the finish page's discover popup only while its activity is alive. It places the popup at
 * the offset, makes it visible and animates translationY back to zero over 300 ms.
 */
package com.ixvonix.lib

import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View

/** Slides the finish page's discover popup down from [offset] into its place, while the page lives. */
class DiscoverPopupShowRunnable(
    private val offset: Float,
    private val popup: View,
    private val activity: Activity,
) : Runnable {
    override fun run() {
        if (!ActivityChecks.isAlive(activity)) return
        popup.translationY = offset
        popup.visibility = View.VISIBLE
        val animator = ObjectAnimator.ofFloat(popup, "translationY", offset, 0.0f)
        animator.duration = 300L
        animator.start()
    }
}
