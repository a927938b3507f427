/*
 * Pairs one animator with a mutable paused flag, which is false until someone sets it.
 */
package com.ixvonix.lib

import android.animation.Animator

/** An animator whose posted start (ActionRunnable code 22) is skipped while [paused]. */
class AnimatorHolder(val animator: Animator) {
    var paused: Boolean = false
}
