/*
 * Receives the loaded Lottie composition and, only if the activity is still alive and has its
 * preview view, points the view's image lookups at imagesFolder, sets the composition, loops it
 * and makes it visible before playing.
 */
package com.ixvonix.lib

import android.view.View
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity

/**
 * The finished picture's own animation, loaded from its folder ([imagesFolder] holds its
 * images): shown and looped in the finish page's preview while the page lives.
 */
class AnimCompositionListener(
    private val activity: TaskFinishedWithRecommendListActivity,
    private val imagesFolder: String,
) : LottieListener<LottieComposition> {
    override fun onResult(result: LottieComposition) {
        // The composition loads asynchronously, so the page may already be finishing; in that case
        // nothing is touched.
        if (!ActivityChecks.isAlive(activity)) return
        val view = activity.lottiePreviewAnimation ?: return
        view.setImageAssetDelegate(ImageAssetFolderDelegate(imagesFolder, 0))
        view.setComposition(result)
        // -1 is Lottie's infinite repeat count: the animation loops until it is stopped or the
        // view goes away.
        view.repeatCount = -1
        view.visibility = View.VISIBLE
        view.playAnimation()
    }
}
