/*
 * Holds a ValueAnimator and, each time it ends, posts a DeferredAction for this instance on the
 * main thread after pauseMillis, unless cancelled is true. It never starts the animator itself.
 */
package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays an animator again after each run, with a pause between runs; once cancelled is set, the
 * next run is not started.
 */
public final class LoopingAnimator {
    public ValueAnimator animator;
    public boolean cancelled;

    public LoopingAnimator(ValueAnimator animator, final long pauseMillis) {
        this.animator = animator;
        final Handler handler = new Handler(Looper.getMainLooper());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Checked when a run ends, so setting cancelled during a run stops the next run
                // but not the current one.
                if (!cancelled) {
                    handler.postDelayed(new DeferredAction(LoopingAnimator.this, 12), pauseMillis);
                }
            }
        });
    }
}
