/*
 * On a tap, animates the popup's vertical translation to the offset over 300 ms, then hides the
 * popup when the animation ends.
 */
package com.ixvonix.lib

import android.animation.ObjectAnimator
import android.view.View

/** The close button of a finish page popup ([popup]): the popup slides up to [offset] and hides. */
open class PopupCloseClickListener(
    private val popup: View,
    private val offset: Float,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Starting from the current translation lets a tap during an earlier slide continue from
        // where the popup is.
        val animator = ObjectAnimator.ofFloat(popup, "translationY", popup.translationY, offset)
        animator.duration = 300L
        animator.addListener(HideOnAnimationEndListener(popup))
        animator.start()
    }
}
