/*
 * Copies each frame's Float into a scale. On a LoadingSpinnerDrawable it sets the scale field and
 * calls invalidateSelf so the drawable redraws; on a list row it sets both axes of itemView. The
 * one-argument constructor picks the drawable case with kind 0.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Applies each animated Float as a scale. Kind 0 scales a loading spinner drawable; any other kind
 * scales a list row's view.
 */
public final class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public ScaleUpdateListener(LoadingSpinnerDrawable drawable) {
        this(drawable, 0);
    }

    public ScaleUpdateListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values; any other value type fails this cast.
        float scale = (Float) valueAnimator.getAnimatedValue();
        if (kind == 0) {
            LoadingSpinnerDrawable drawable = (LoadingSpinnerDrawable) target;
            drawable.scale = scale;
            drawable.invalidateSelf();
        } else {
            // Every nonzero kind expects a RecyclerView.ViewHolder as its target.
            View view = ((RecyclerView.ViewHolder) target).itemView;
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }
}
