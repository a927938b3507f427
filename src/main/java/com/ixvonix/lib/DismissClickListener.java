/*
 * Click listener that dismisses the dialog fragment it was built with, whatever view was clicked;
 * a null dialog makes onClick throw.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.BaseDialogFragment;

public final class DismissClickListener implements View.OnClickListener {
    public final BaseDialogFragment dialog;

    public DismissClickListener(BaseDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
