/*
 * Animator listener that puts the wave back at offset zero each time the animation starts. The
 * cancel, end and repeat callbacks only check their argument and change nothing.
 */
package com.ixvonix.lib;

import android.animation.Animator;

import com.norsalix.art.view.WaveProgress;

import org.jetbrains.annotations.NotNull;

public final class WaveProgressResetListener implements Animator.AnimatorListener {
    public final WaveProgress progress;

    public WaveProgressResetListener(WaveProgress progress) {
        this.progress = progress;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(@NotNull Animator animator) {
        KotlinChecks.checkParameterNotNull(animator, "animation");
        // Only a start resets the offset; repeats of the same animator go to onAnimationRepeat and
        // leave the offset where it is.
        this.progress.waveOffset = 0.0f;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(@NotNull Animator animator) {
        KotlinChecks.checkParameterNotNull(animator, "animation");
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(@NotNull Animator animator) {
        KotlinChecks.checkParameterNotNull(animator, "animation");
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(@NotNull Animator animator) {
        KotlinChecks.checkParameterNotNull(animator, "animation");
    }
}
