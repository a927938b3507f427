/*
 * Ties a text view's visibility to an animator: visible when the animation starts, GONE when it
 * ends or is cancelled, and unchanged on repeat. Each callback first rejects a null animator
 * through checkNotNullParameter.
 */
package com.ixvonix.lib;

import android.animation.Animator;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import org.jetbrains.annotations.NotNull;

public final class TextVisibilityListener implements Animator.AnimatorListener {
    public final AppCompatTextView view;

    public TextVisibilityListener(AppCompatTextView appCompatTextView) {
        this.view = appCompatTextView;
    }

    /**
     * Android calls onAnimationEnd after onAnimationCancel, so a cancelled run sets GONE twice
     * with the same result.
     */
    public void onAnimationCancel(@NotNull Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        this.view.setVisibility(View.GONE);
    }

    public void onAnimationEnd(@NotNull Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        this.view.setVisibility(View.GONE);
    }

    public void onAnimationRepeat(@NotNull Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    public void onAnimationStart(@NotNull Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        this.view.setVisibility(View.VISIBLE);
    }
}
