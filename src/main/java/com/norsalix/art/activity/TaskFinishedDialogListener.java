/*
 * Handles the share window's confirm button on the finished-task screen by asking the view model
 * to restart the current task, with a RestartTaskCallback receiving the result, and then logs an
 * event naming the window the restart came from.
 */
package com.norsalix.art.activity;

import androidx.fragment.app.FragmentManager;

import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.BundleUtils;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.PaintingTaskViewModel;
import com.norsalix.art.activity.fragment.ShareWindowDialog;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;

public final class TaskFinishedDialogListener implements ShareWindowDialog.ShareWindowListener {

    public final TaskFinishedWithRecommendListActivity activity;
    public final FragmentManager fragmentManager;

    public TaskFinishedDialogListener(final TaskFinishedWithRecommendListActivity activity, final FragmentManager fragmentManager1) {
        this.activity = activity;
        fragmentManager = fragmentManager1;
    }

    @Override
    public final void onDialogConfirmed() {
        final PaintingTask task = this.activity.getPaintingTask();
        // Without a current task nothing is restarted, but the analytics event below is still
        // logged.
        if (task != null) {
            final PaintingTaskViewModel modelView = this.activity.model;
            if (modelView == null) {
                KotlinChecks.throwUninitializedPropertyAccessException("modelView");
                throw null;
            } else {
                modelView.restartTask(task.getId(), new RestartTaskCallback(this.activity, task, this.fragmentManager));
            }
        }
        final PaintingTaskBrief brief = this.activity.getTaskBrief();
        // The event name is MyWorks_ShareWindow when the brief is Done, MyWorks_ContinueWindow for
        // any other status, and MyWorksnull when there is no brief, because StringBuilder appends
        // a null String as the text null.
        AnalyticsTracker.AnalyticsEvent.logEvent(BundleUtils.bundleOf("button", "restart"), new StringBuilder().append("MyWorks").append(brief != null ? ((brief.getExecuteStatus() == ExecuteStatus.Done) ? "_ShareWindow" : "_ContinueWindow") : null).toString());
    }

    @Override
    public final void onCancel() {
    }
}
