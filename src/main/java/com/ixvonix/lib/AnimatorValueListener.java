/*
 * Acts only for kind 0: for an animator value v, the coin bonus label scales to 1 - v and moves up
 * by v times its height. Other kinds leave the label alone.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.norsalix.art.activity.CoinBonusActivity;

/**
 * Moves a view along a 0..1 animator. Kind 0: the coin bonus screen's "+n" reward label shrinks
 * and rises away (its scale and translation are reset before each run).
 */
public final class AnimatorValueListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public AnimatorValueListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        if (kind == 0) {
            TextView label = ((CoinBonusActivity) target).tvTotalCoinRewardNotifyView;
            if (label == null) return;
            label.setScaleX(1.0f - value);
            label.setScaleY(1.0f - value);
            // Worked numbers: at v = 0.5 with a 40 px tall label, the scale is 0.5 and
            // translationY is -20; at v = 1 the scale is 0 and the label sits one full height
            // above its place.
            label.setTranslationY(-value * label.getHeight());
        }
    }
}
