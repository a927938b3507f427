/*
 * Ad callback for a task in the painting task list. When the reward is earned, it opens the stored
 * task through the list's click listener.
 */
package com.norsalix.art.activity.fragment;

import com.norsalix.art.ad.AdManager;
import com.norsalix.art.model.PaintingTaskBrief;

public final class TaskUnlockCallback implements AdManager.Callback {
    public final PaintingTaskListFragment$taskClickListener$1 clickListener;
    public final PaintingTaskBrief brief;

    public TaskUnlockCallback(PaintingTaskListFragment$taskClickListener$1 clickListener,
                              PaintingTaskBrief brief) {
        this.clickListener = clickListener;
        this.brief = brief;
    }

    @Override
    public final void onRewarded() {
        // The true flag is passed along with the brief when the task is opened after the reward.
        clickListener.openTask(brief, true);
    }
}
