/*
 * Repeats the hint-tip animation through a shared counter. Each end of the animation increments
 * the counter. For the first three ends it posts a `DelayedRunnable` on the tip one second later,
 * and after that it hides the tip. A cancel hides the tip at once.
 */
package com.ixvonix.lib;

import android.animation.Animator;
import android.view.View;

import com.norsalix.art.activity.PaintingTaskActivity;

import org.jetbrains.annotations.NotNull;

public final class HintAnimationListener implements Animator.AnimatorListener
{
    /**
     * Shared across runs. After the increment, counts 1, 2 and 3 schedule another run, and count 4
     * hides the tip.
     */
    public final Counter counter;

    public final PaintingTaskActivity activity;

    @Override
    public final void onAnimationCancel(@NotNull Animator animation)
    {
        // Android calls `onAnimationEnd` after a cancel as well, so a cancel also advances the
        // counter and may schedule another run.
        KotlinChecks.checkNotNullParameter(animation, "animation");
        View hintTip = activity.hintTip;
        if (hintTip != null) {
            hintTip.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animation)
    {
        KotlinChecks.checkNotNullParameter(animation, "animation");
        this.counter.count++;
        if (this.counter.count <= 3)
        {
            PaintingTaskActivity activity = this.activity;
            View hintTip = activity.hintTip;
            // `hintTip` may be null, and then nothing is scheduled or hidden.
            if (hintTip != null)
            {
                hintTip.postDelayed(new DelayedRunnable(activity, 1), 1000L);
            }
        }
        else
        {
            View hintTip = this.activity.hintTip;
            if (hintTip != null) {
                hintTip.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public final void onAnimationRepeat(@NotNull Animator animation)
    {
        KotlinChecks.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationStart(@NotNull Animator animation)
    {
        KotlinChecks.checkNotNullParameter(animation, "animation");
    }

    public HintAnimationListener(PaintingTaskActivity activity, Counter counter)
    {
        this.counter = counter;
        this.activity = activity;
    }
}
