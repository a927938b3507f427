/*
 * Holds one activity and, when run, calls its refreshViews, so a view refresh can be passed around
 * or posted anywhere a Runnable is accepted.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;

/**
 * Refreshes the activity's views when run.
 */
public final class ActivityRefreshTask implements Runnable {
    public final TaskFinishedWithRecommendListActivity activity;

    public ActivityRefreshTask(TaskFinishedWithRecommendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        TaskFinishedWithRecommendListActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.refreshViews();
    }
}
