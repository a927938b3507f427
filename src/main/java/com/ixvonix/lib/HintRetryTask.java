/*
 * Clears the activity's hintRetryScheduled flag first. When rewarded is true, it grants hints
 * through the activity's HintRewardViewModel. It then refreshes the count on screen in every case,
 * so the count is redrawn even after an ad that gave nothing.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.PaintingTaskActivity;

/**
 * Runs after a hint ad closed with its reward: a rewarded-props ad grants its hints now, and the
 * hint count shown is brought up to date.
 */
public final class HintRetryTask implements Runnable {
    public final int hintType;
    public final PaintingTaskActivity activity;
    public final boolean rewarded;

    public HintRetryTask(int hintType, PaintingTaskActivity activity, boolean rewarded) {
        this.hintType = hintType;
        this.activity = activity;
        this.rewarded = rewarded;
    }

    @Override
    public final void run() {
        activity.hintRetryScheduled = false;
        if (rewarded) {
            activity.hintRewardViewModel.grantRewardHints(hintType);
        }
        activity.updateHintRewardCount();
    }
}
