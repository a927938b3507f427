/*
 * Binds an action-dialog callback to one task: the fragment and task brief are captured at
 * construction, and onAction passes both to the static LocalTaskListFragment.onTaskAction.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.ActionDialog;
import com.norsalix.art.model.PaintingTaskBrief;

public final class LocalTaskAction extends ActionDialog.Listener {
    public final LocalTaskListFragment fragment;
    public final PaintingTaskBrief brief;

    public LocalTaskAction(LocalTaskListFragment fragment, PaintingTaskBrief brief) {
        this.fragment = fragment;
        this.brief = brief;
    }

    @Override
    public final void onAction() {
        LocalTaskListFragment.onTaskAction(fragment, brief);
    }
}
