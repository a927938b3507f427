/*
 * Shows at most one blocking spinner dialog at a time. show replaces any dialog that is already
 * open. dismiss closes the dialog and forgets it, so a later show starts fresh.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/** A spinner over the screen while something loads; it cannot be cancelled by the user. */
public final class LoadingDialog {
    private Dialog dialog;

    public void show(Activity activity) {
        // When the activity check fails nothing changes, and an earlier dialog stays open.
        if (!ActivityChecks.isAlive(activity)) {
            return;
        }
        dismiss();
        Dialog shown = new Dialog(activity);
        shown.setContentView(new ProgressBar(activity));
        shown.setCancelable(false);
        shown.show();
        dialog = shown;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
