/*
 * Listens for the end of the fade-out on the finish screen's daily quest panel, then takes the
 * panel out of the layout.
 */
package com.ixvonix.lib

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity

/** The finish page's daily quest panel: gone once it has faded out. */
class DailyQuestFadeListener(private val activity: TaskFinishedWithRecommendListActivity) : AnimatorListenerAdapter() {
    /**
     * The ?. skips the step when the activity has no panel view.
     */
    override fun onAnimationEnd(animation: Animator) {
        activity.dailyQuestLayout?.visibility = View.GONE
    }
}
