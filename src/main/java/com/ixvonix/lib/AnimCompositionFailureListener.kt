/*
 * Lottie calls this when the animation fails to load. It logs the throwable and, when the activity
 * still holds its preview view, hides that view so no empty animation area stays on the page.
 */
package com.ixvonix.lib

import android.view.View
import com.airbnb.lottie.LottieListener
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity

/** The finished picture's animation failed to load: the finish page hides its animation view. */
class AnimCompositionFailureListener(
    private val activity: TaskFinishedWithRecommendListActivity,
) : LottieListener<Throwable> {
    override fun onResult(result: Throwable) {
        DebugLog.log("TaskFinishedWithRecommendListActivity", "animation load failed $result")
        activity.lottiePreviewAnimation?.visibility = View.GONE
    }
}
