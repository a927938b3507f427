/*
 * Implements AnimationListener with empty callbacks, so an animation given this listener triggers
 * nothing at start, end or repeat.
 */
package com.ixvonix.lib;

import android.view.animation.Animation;

/** An animation listener that does nothing at any step. */
public final class EmptyAnimationListener implements Animation.AnimationListener {
    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
