package com.norsalix.art.activity.fragment

import android.animation.Animator
import android.view.View
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.color.by.numbers.coloring.events.R
import com.google.android.material.imageview.ShapeableImageView

// Hides the gift animation when it ends and reveals the painting, the light and, unless the dialog says otherwise, the loading view.
class GiftAnimationListener(val lottieView: LottieAnimationView, val paintingView: ShapeableImageView?,val dialog: BonusRewardDialog, val loadingView: View?, val rootView: View):
    Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    /**
     * Only the end event changes views. Repeat, cancel and start are no-ops.
     */
    override fun onAnimationEnd(animation: Animator) {
        lottieView.isVisible = false
        paintingView?.isVisible = true
        // lightDisabled gates only the loading view. The light view below is shown either way.
        if(!dialog.lightDisabled){
            loadingView?.isVisible = true
        }
        rootView.findViewById<View>(R.id.lav_light)?.isVisible= true
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }

}
