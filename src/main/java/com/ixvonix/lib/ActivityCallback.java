/*
 * A Runnable that fades out the feedback screen's reward notice. The target is cast to
 * FeedbackActivity whatever the kind.
 */
package com.ixvonix.lib;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.norsalix.art.activity.FeedbackActivity;

/**
 * A screen's callback, chosen by kind. 19: the feedback screen's "+N hints" notice has been shown
 * long enough and fades out (hidden at once while it has no width).
 */
public final class ActivityCallback implements Runnable {
    public final Object target;
    public final int kind;

    public ActivityCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        FeedbackActivity activity = (FeedbackActivity) this.target;
        View notifyView = activity.rewardNotifyView;
        if (notifyView == null) {
            return;
        }
        // At zero width, as before layout, the view is hidden outright instead of animated.
        if (notifyView.getWidth() == 0) {
            notifyView.setVisibility(View.GONE);
            return;
        }
        // Animates alpha from its current value to 0 over 500 ms, once, at a steady rate.
        // Visibility is not changed, so the view stays VISIBLE but transparent.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(notifyView, PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f));
        animator.setRepeatCount(0);
        animator.setDuration(500L);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }
}
