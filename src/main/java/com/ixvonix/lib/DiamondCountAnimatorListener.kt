/*
 * Ties the text's visibility to the animation's run: visible from the start and GONE at the end,
 * so it takes no layout space afterwards. A cancelled run also ends here.
 */
package com.ixvonix.lib

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.TextView

/** The "+n" diamonds text of the finish page: shown while it pulses, hidden when the pulse ends. */
class DiamondCountAnimatorListener(private val textView: TextView) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        textView.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        textView.visibility = View.GONE
    }
}
