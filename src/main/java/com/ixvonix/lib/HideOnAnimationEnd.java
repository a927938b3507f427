/*
 * Animation listener that hides the given view once its animation ends; start and repeat events
 * are ignored.
 */
package com.ixvonix.lib;

import android.view.View;
import android.view.animation.Animation;

import org.jetbrains.annotations.Nullable;

public final class HideOnAnimationEnd implements Animation.AnimationListener {
    public final View view;

    public HideOnAnimationEnd(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(@Nullable Animation animation) {
        // GONE rather than INVISIBLE, so the hidden view no longer takes layout space.
        view.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(@Nullable Animation animation) {
        // Not used
    }

    @Override
    public final void onAnimationStart(@Nullable Animation animation) {
        // Not used
    }
}
