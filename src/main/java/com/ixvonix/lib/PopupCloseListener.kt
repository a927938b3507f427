package com.ixvonix.lib

import android.animation.ObjectAnimator
import android.view.View
import kotlin.jvm.internal.Ref

/** The close button of the finish page's daily joy popup: the popup slides up to [offset] and hides. */
class PopupCloseListener(
    private val popContainer: Ref.ObjectRef<View>,
    private val offset: Float,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val container = popContainer.element ?: return
        val animator = ObjectAnimator.ofFloat(container, "translationY", container.translationY, offset)
        animator.duration = 300L
        animator.addListener(HideOnAnimationEndListener(container))
        animator.start()
    }
}
