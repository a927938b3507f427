/*
 * Built with the task, the finish page and the task id. onAdClosed opens the task with the
 * "recommend" source along one of three paths, checked in this order: jigsaw first, then the
 * preview-image flag, then the painting screen.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.TaskNavigator;
import com.ixvonix.lib.FeatureFlags;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * What the finish page does once the unlock ad of a recommended task is over: it opens the task
 * (jigsaw, colourise preview or painting screen) as the page would have without the ad.
 */
public final class UnlockAdListener {
    public final PaintingTaskBrief brief;
    public final TaskFinishedWithRecommendListActivity activity;
    public final String id;

    public UnlockAdListener(PaintingTaskBrief brief, TaskFinishedWithRecommendListActivity activity, String id) {
        this.brief = brief;
        this.activity = activity;
        this.id = id;
    }

    public void onAdClosed() {
        if (brief.isJigsaw()) {
            TaskNavigator.openJigsaw(activity, id, "recommend");
            return;
        }
        // The flag is read when the ad closes, not when the listener was created.
        if (FeatureFlags.usePreviewImage()) {
            TaskNavigator.startTask(activity, id, "recommend");
            return;
        }
        TaskFinishedWithRecommendListActivity.startActivitySafely(activity,
                PaintingTaskActivity.createIntent(activity, brief, "recommend"));
        // Only the painting-screen path finishes the page here; the jigsaw and preview paths
        // return early and leave the page open.
        activity.finish();
    }
}
