/*
 * Ends the finish page's replay: both animation layers are cancelled and hidden, then the default
 * preview is restored. Layers that are null are skipped.
 */
package com.ixvonix.lib

import android.view.View
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity

/**
 * A replay of the painting that was stopped midway: the background animations end and the
 * preview shows the finished picture again.
 */
class StopAnimationRunnable(private val activity: TaskFinishedWithRecommendListActivity) : Runnable {
    override fun run() {
        activity.lottieBg?.cancelAnimation()
        activity.lottieBg?.visibility = View.GONE
        activity.lottieFore?.cancelAnimation()
        activity.lottieFore?.visibility = View.GONE
        activity.showDefaultPreview()
    }
}
