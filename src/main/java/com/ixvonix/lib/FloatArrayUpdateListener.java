/*
 * Copies each animated Float into slot index of the owner's shared values array and then notifies
 * the owner, so several listeners with different indices can drive one array.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;

public final class FloatArrayUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int index;
    public final FloatAnimationState owner;

    public FloatArrayUpdateListener(FloatAnimationState floatAnimationState, int index) {
        this.owner = floatAnimationState;
        this.index = index;
    }

    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        float[] values = this.owner.values;
        int position = this.index;
        Float value = (Float) animatedValue;
        // The animator must produce Float values and index must lie inside values, or this throws.
        values[position] = value.floatValue();
        this.owner.notifyValuesChanged();
    }
}
