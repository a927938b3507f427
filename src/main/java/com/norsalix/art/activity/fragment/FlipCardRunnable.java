/*
 * Starts the card flip when posted. It rotates the layout 0→180° about the Y axis over one second,
 * attaches FlipAnimatorListener for the end-of-flip reveal, and schedules RevealCoverRunnable at
 * the midpoint to swap the faces.
 */
package com.norsalix.art.activity.fragment;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvonix.lib.KotlinChecks;
import com.norsalix.art.model.PaintingTaskBrief;

public final class FlipCardRunnable implements Runnable {

    public final ConstraintLayout layout;
    public final TaskRewardDialog outer;
    public final boolean isRewardTask;
    public final PaintingTaskBrief brief;

    public FlipCardRunnable(ConstraintLayout layout, TaskRewardDialog outer, boolean isRewardTask, PaintingTaskBrief brief) {
        this.layout = layout;
        this.outer = outer;
        this.isRewardTask = isRewardTask;
        this.brief = brief;
    }

    @Override
    public void run() {
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.layout, View.ROTATION_Y, 0.0f, 180.0f);
        ofFloat.setDuration(1000L);
        ofFloat.start();
        // Because the listener is added after start, only onAnimationStart may be missed, and that
        // callback does nothing. The end callback still arrives on a later frame.
        ofFloat.addListener(new FlipAnimatorListener(this.outer, this.isRewardTask, this.brief));
        KotlinChecks.checkExpression(this.layout, "onViewCreated$lambda$15$lambda$14");
        // Example: 1000 / 2 = 500 ms, when the symmetric default interpolator puts the card
        // edge-on at 90°. The face swap is therefore not seen.
        this.layout.postDelayed(new RevealCoverRunnable(this.outer), ofFloat.getDuration() / 2);
    }

}
