/*
 * Animator update listener that copies each animated Integer into one slot of the owner's values
 * array, then tells the owner its values changed.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;

public final class ArrayValueUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final FloatAnimationState owner;
    public final int index;

    public ArrayValueUpdater(FloatAnimationState owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must yield Integer values, as ofInt does, and index must lie inside
        // owner.values or the store throws.
        owner.values[index] = (Integer) valueAnimator.getAnimatedValue();
        owner.notifyValuesChanged();
    }
}
