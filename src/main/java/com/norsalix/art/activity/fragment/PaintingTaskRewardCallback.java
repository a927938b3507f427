/*
 * An ad listener that starts the given painting task through DailyTaskFragment.startTask once the
 * ad closes, whether or not a reward was earned.
 */
package com.norsalix.art.activity.fragment;

import com.norsalix.art.ad.AdManager;
import com.norsalix.art.model.PaintingTaskBrief;

public final class PaintingTaskRewardCallback implements AdManager.AdListener {
    public PaintingTaskRewardCallback(DailyTaskFragment owner, PaintingTaskBrief task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void onAdClosed() {
        DailyTaskFragment.startTask(owner, task);
    }

    public final DailyTaskFragment owner;
    public final PaintingTaskBrief task;
}
