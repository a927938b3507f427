/*
 * Only onAnimationEnd is overridden, and Android also calls it after a cancel, so this one method
 * returns vgStart to scale 1 on both axes in either case.
 */
package com.norsalix.art.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Puts the card event screen's start button back to its size when its pulse ends or is cancelled. */
class PulseAnimatorListener(private val activity: CardEventActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        activity.vgStart.scaleX = 1f
        activity.vgStart.scaleY = 1f
    }
}
