package com.ixvonix.lib

import android.animation.ObjectAnimator
import android.view.View

/** The close button of the finish page's discover popup: it slides up to [offset], hides and is logged. */
class DiscoverCloseClickListener(
    private val popup: View,
    private val offset: Float,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val animator = ObjectAnimator.ofFloat(popup, "translationY", popup.translationY, offset)
        animator.duration = 300L
        animator.addListener(HideOnAnimationEndListener(popup))
        animator.start()
        AnalyticsTracker.logEvent("TaskFinish_DailyPopup_Close_onClick")
    }
}
