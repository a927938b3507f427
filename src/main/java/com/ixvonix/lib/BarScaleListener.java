/*
 * Links one bar's scale animator to the bars indicator: each frame writes the value into that
 * bar's slot of scaleYs and redraws.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;

/**
 * Writes the animated vertical scale of one bar into the indicator and redraws it.
 */
public final class BarScaleListener implements ValueAnimator.AnimatorUpdateListener {
    public final BarsIndicator indicator;
    public final int index;

    public BarScaleListener(BarsIndicator indicator, int index) {
        this.indicator = indicator;
        this.index = index;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values and index must be within scaleYs, or this throws.
        indicator.scaleYs[index] = (Float) valueAnimator.getAnimatedValue();
        indicator.invalidateSelf();
    }
}
