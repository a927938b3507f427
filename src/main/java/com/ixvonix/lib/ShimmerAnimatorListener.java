/*
 * Starts a shimmer effect once an animation in TaskFinishedWithRecommendListActivity finishes. On
 * end it resolves the id named shimmer_layout in the activity's package at runtime and searches
 * the given view for it. It starts shimmering if a ShimmerFrameLayout is found and marks the
 * shared AnimationState as no longer running. The start, repeat and cancel callbacks only check
 * their argument.
 */
package com.ixvonix.lib;

import android.animation.Animator;
import android.content.res.Resources;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;

import org.jetbrains.annotations.NotNull;

public final class ShimmerAnimatorListener implements Animator.AnimatorListener {

    public final View view;

    public final TaskFinishedWithRecommendListActivity activity;

    public final AnimationState hostState;

    /**
     * Android's Animator also calls onAnimationEnd after onAnimationCancel, so a cancelled
     * animation reaches this same path.
     */
    @Override
    public final void onAnimationEnd(@NotNull Animator animator) {
        KotlinChecks.requireParam(animator, "animator");
        View view = this.view;
        Resources resources = this.activity.getResources();
        KotlinChecks.requireValue(resources, "resources");
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) view.findViewById(ResourceLookup.getIdentifier(resources, "shimmer_layout", "id", this.activity.getPackageName()));
        if (shimmerFrameLayout != null) {
            shimmerFrameLayout.startShimmer();
        }
        // The flag is cleared even when no shimmer layout is found, so hostState does not stay
        // running after the animation ends.
        this.hostState.isRunning = false;
    }

    @Override
    public final void onAnimationCancel(@NotNull Animator animator) {
        KotlinChecks.requireParam(animator, "animator");
    }

    @Override
    public final void onAnimationRepeat(@NotNull Animator animator) {
        KotlinChecks.requireParam(animator, "animator");
    }

    @Override
    public final void onAnimationStart(@NotNull Animator animator) {
        KotlinChecks.requireParam(animator, "animator");
    }

    public ShimmerAnimatorListener(View view, TaskFinishedWithRecommendListActivity activity, AnimationState hostState) {
        this.view = view;
        this.activity = activity;
        this.hostState = hostState;
    }
}
