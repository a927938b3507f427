/*
 * On each animation frame, casts target to FeedbackActivity and sets its coin notice view's alpha
 * to one minus the fraction; the view is hidden once the fraction reaches 1.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.view.View;

import com.norsalix.art.activity.FeedbackActivity;

/**
 * A screen's coin notice animation, chosen by kind. 2: the feedback screen's "+N" diamonds label
 * fades out as the animated fraction goes from 0 to 1.
 */
public final class CoinAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public CoinAnimationListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        FeedbackActivity activity = (FeedbackActivity) this.target;
        View coinView = activity.tvTotalCoinRewardNotifyView;
        if (coinView == null) {
            return;
        }
        // The animator must produce Float values, or this cast throws; at a fraction of 0.25 the
        // alpha becomes 0.75.
        float fraction = (Float) animation.getAnimatedValue();
        coinView.setAlpha(1.0f - fraction);
        // Only a frame at 1.0 or more hides the view; otherwise it stays visible at its last
        // alpha.
        if (fraction >= 1.0f) {
            coinView.setVisibility(View.GONE);
        }
    }
}
