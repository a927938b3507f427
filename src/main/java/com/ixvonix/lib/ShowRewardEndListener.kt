/*
 * Hides the cover and overlay views of the reward animation when the attached animator ends.
 * Android calls this whether the animation finished or was cancelled.
 */
package com.ixvonix.lib

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.norsalix.art.view.ConstellationsRewardTaskAnimationView

/** When the reward's card has opened, the cover and the overlay behind the card go away. */
class ShowRewardEndListener(private val view: ConstellationsRewardTaskAnimationView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.coverView.visibility = View.GONE
        view.overlayView.visibility = View.GONE
    }
}
