/*
 * Makes the reward card visible when the attached animator ends. Android also calls this after a
 * cancel, so a cancelled cover animation still shows the card.
 */
package com.ixvonix.lib

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.norsalix.art.view.ConstellationsRewardTaskAnimationView

/** When the reward's cover has grown in, the card behind it is shown (still folded). */
class ShowRewardStartListener(private val view: ConstellationsRewardTaskAnimationView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.cardView.visibility = View.VISIBLE
    }
}
