/*
 * Reacts to a reward ad on the painting task screen. onRewarded marks a retry as pending and may
 * grant hints, and the later onClosed consumes that mark. A close without a reward therefore posts
 * no retry but still restarts the idle timer and auto-painting.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.PaintingTaskActivity;

import org.jetbrains.annotations.Nullable;

public final class HintAdCallback extends RewardAdLoader.Callback {
    public final PaintingTaskActivity activity2;
    public final boolean rewarded;
    public final int hintType;

    public HintAdCallback(int i, PaintingTaskActivity paintingTaskActivity, boolean z) {
        this.activity2 = paintingTaskActivity;
        this.rewarded = z;
        this.hintType = i;
    }

    @Override
    public final void onClosed() {
        this.activity2.hideLoadingScreen();
        // Clearing the pending mark here and setting hintRetryScheduled ensures one reward posts
        // at most one retry.
        if (this.activity2.pendingHintRetry) {
            this.activity2.hintRetryScheduled = true;
            this.activity2.pendingHintRetry = false;
            int i = this.hintType;
            boolean z = this.rewarded;
            // The post defers the retry until after this callback and the steps below have run.
            this.activity2.handler.post(new HintRetryTask(i, this.activity2, z));
        }
        this.activity2.startIdleHintTimer();
        this.activity2.autoPaintNextSection();
    }

    @Override
    public final void onRewarded(int i, @Nullable String message) {
        this.activity2.pendingHintRetry = true;
        // Hints are granted here only when the flag is false.
        if (!this.rewarded) {
            HintRewardViewModel hintRewardViewModel = this.activity2.hintRewardViewModel;
            hintRewardViewModel.grantRewardHints(this.hintType);
        }
        if (FeatureFlags.isDebugEnabled() && this.activity2.isThreeHints) {
            this.activity2.isThreeHints = false;
        }
    }
}
