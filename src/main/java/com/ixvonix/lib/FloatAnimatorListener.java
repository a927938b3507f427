/*
 * Animator listener that stores each frame's value in its owner and then calls onValueChanged, so
 * the owner reacts with the field already updated.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;

public final class FloatAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedValueHolder owner;

    public FloatAnimatorListener(AnimatedValueHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.owner.animatedValue = (Float) valueAnimator.getAnimatedValue();
        this.owner.onValueChanged();
    }
}
