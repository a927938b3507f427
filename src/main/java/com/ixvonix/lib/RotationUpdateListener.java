/*
 * Animator listener that copies each frame's value into the spinner's rotation and asks it to
 * redraw.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;

/** Applies each animated Float as the loading spinner's rotation in degrees. */
public final class RotationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final LoadingSpinnerDrawable drawable;

    public RotationUpdateListener(LoadingSpinnerDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast needs an animator that produces Float values; invalidateSelf then schedules a
        // redraw at the new angle.
        drawable.rotation = (Float) valueAnimator.getAnimatedValue();
        drawable.invalidateSelf();
    }
}
