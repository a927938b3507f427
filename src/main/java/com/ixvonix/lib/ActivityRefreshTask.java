package com.ixvonix.lib;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity$RecommendCallback;

/**
 * Refreshes the activity when run; the two static reads have no effect on the refresh.
 */
public final class ActivityRefreshTask implements Runnable {
    public final TaskFinishedWithRecommendListActivity activity;

    public ActivityRefreshTask(TaskFinishedWithRecommendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        TaskFinishedWithRecommendListActivity activity = this.activity;
        int i = TaskFinishedWithRecommendListActivity$RecommendCallback.state;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        boolean z = TaskFinishedWithRecommendListActivity.isActive;
        activity.refresh();
    }
}
