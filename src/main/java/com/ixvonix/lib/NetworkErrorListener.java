/*
 * Works on the painting screen's own fields. It closes and forgets the error dialog the activity
 * keeps and asks the activity to fetch again, or it finishes the activity.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.fragment.BaseDialogFragment;
import com.norsalix.art.activity.fragment.NetworkErrorDialog;

/**
 * The painting screen's answer to its network error dialog. The try-again area calls onCancel
 * (ClickDispatcher6 kind 1): the dialog closes and the picture's content is fetched again (the
 * dialog comes back while it still fails). The close icon calls onRetry (the name under which
 * DialogDismissListener dismisses): the screen closes.
 */
public final class NetworkErrorListener implements NetworkErrorDialog.NetworkErrorListener {
    public final PaintingTaskActivity activity;

    public NetworkErrorListener(PaintingTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        BaseDialogFragment dialog = activity.networkErrorDialog;
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
        // The field is cleared even when it was already null, so it never points at a closed
        // dialog.
        activity.networkErrorDialog = null;
        // The old dialog is gone before the fetch starts, so a new failure finds no dialog in the
        // field.
        activity.fetchContent();
    }

    @Override
    public void onRetry() {
        activity.finish();
    }
}
