/*
 * Runs one of two actions on a PaintingTaskActivity, chosen by action. Action 0 refreshes the
 * activity's network state and, when the network is lost and no task is loaded yet, shows a
 * network error dialog that cannot be cancelled; any other value re-enables iabView.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.fragment.BaseDialogFragment;
import com.norsalix.art.activity.fragment.NetworkErrorDialog;

public final class PaintingTaskRunnable implements Runnable {
    public final int action;
    public final PaintingTaskActivity activity;

    public PaintingTaskRunnable(PaintingTaskActivity paintingTaskActivity, int action) {
        this.action = action;
        this.activity = paintingTaskActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                PaintingTaskActivity paintingTaskActivity = this.activity;
                KotlinChecks.checkNotNullParameter(paintingTaskActivity, "this$0");
                paintingTaskActivity.updateNetworkState();
                // Both conditions are needed: if a task is already present, a lost network shows
                // no dialog.
                if (paintingTaskActivity.isNetworkLost && paintingTaskActivity.getTask() == null) {
                    NetworkErrorDialog networkErrorDialog = new NetworkErrorDialog();
                    networkErrorDialog.setCancelable(false);
                    // The dialog is stored on the activity and given its listener before show, so
                    // the activity already holds it when it appears.
                    paintingTaskActivity.networkErrorDialog = networkErrorDialog;
                    networkErrorDialog.listener = new NetworkErrorListener(paintingTaskActivity);
                    FragmentManager supportFragmentManager = paintingTaskActivity.getSupportFragmentManager();
                    KotlinChecks.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    // The field is read back as a BaseDialogFragment and null-checked before show.
                    BaseDialogFragment dialog = paintingTaskActivity.networkErrorDialog;
                    if (dialog != null) {
                        dialog.show(supportFragmentManager, "network_error_dialog");
                        return;
                    }
                    return;
                }
                return;
            default:
                PaintingTaskActivity owner = this.activity;
                KotlinChecks.checkNotNullParameter(owner, "this$0");
                View view = owner.iabView;
                if (view != null) {
                    view.setEnabled(true);
                    return;
                } else {
                    // An unset iabView ends in a thrown error instead of a silent skip.
                    KotlinChecks.throwUninitializedProperty("iabView");
                    throw null;
                }
        }
    }
}
