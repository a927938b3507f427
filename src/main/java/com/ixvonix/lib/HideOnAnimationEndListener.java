/*
 * Animator listener that sets its view to GONE when an animation ends, and does nothing on start,
 * repeat or cancel.
 */
package com.ixvonix.lib;

import android.animation.Animator;
import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class HideOnAnimationEndListener implements Animator.AnimatorListener {
    public final View view;

    public HideOnAnimationEndListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // GONE rather than INVISIBLE, so the view also stops taking layout space.
        this.view.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationCancel(@NotNull Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationRepeat(@NotNull Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationStart(@NotNull Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
