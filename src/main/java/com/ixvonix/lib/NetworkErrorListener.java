package com.ixvonix.lib;

import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.fragment.BaseDialogFragment;
import com.norsalix.art.activity.fragment.NetworkErrorDialog;

/**
 * The painting screen's answer to its network error dialog: cancel leaves the screen, retry closes
 * the dialog and checks the network again (the dialog comes back while it is still lost).
 */
public final class NetworkErrorListener implements NetworkErrorDialog.NetworkErrorListener {
    public final PaintingTaskActivity activity;

    public NetworkErrorListener(PaintingTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.finish();
    }

    @Override
    public void onRetry() {
        BaseDialogFragment dialog = activity.networkErrorDialog;
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
        activity.networkErrorDialog = null;
        activity.handler.post(new PaintingTaskRunnable(activity, 0));
    }
}
