package com.ixvonix.lib

import android.view.View
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment

/** A loaded animation ([kind] 0): shown and played in the task detail dialog's Lottie preview. */
class CompositionLoadedListener(private val kind: Int, private val fragment: TaskDetailDialogFragment, private val imagesFolder: String) :
    LottieListener<LottieComposition> {
    override fun onResult(result: LottieComposition) {
        if (fragment.activity == null) return
        val view = fragment.lottiePreviewAnimation
        view.setComposition(result)
        view.repeatCount = -1
        view.visibility = View.VISIBLE
        view.playAnimation()
        fragment.isAnimation = true
    }
}
