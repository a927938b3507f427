/*
 * Copies each animated float into one slot of its owner's values array, then calls refresh on the
 * owner.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int index;
    public final MultiValueIndicator owner;

    public ProgressAnimatorListener(MultiValueIndicator owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values and index must lie within owner.values, or this
        // throws on each frame.
        this.owner.values[this.index] = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.owner.refresh();
    }
}
