/*
 * An ad callback that starts painting the captured task through the host's static startPainting
 * helper as soon as the ad closes. It does not check whether a reward was earned.
 */
package com.norsalix.art.activity.fragment;

import com.norsalix.art.ad.AdManager;
import com.norsalix.art.model.PaintingTaskBrief;

public final class TaskCompleteAction implements AdManager.AdCallback {
    public final PaintingTaskBrief brief;
    public final TaskDetailDialogFragment.TaskActionHost owner;

    public TaskCompleteAction(TaskDetailDialogFragment.TaskActionHost owner, PaintingTaskBrief paintingTaskBrief) {
        this.owner = owner;
        this.brief = paintingTaskBrief;
    }

    @Override
    public final void onAdClosed() {
        TaskDetailDialogFragment.TaskActionHost.startPainting(owner, brief);
    }
}
