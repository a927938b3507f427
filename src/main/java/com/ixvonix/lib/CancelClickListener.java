/*
 * Dismisses the dialog on any button, ignoring which one was pressed.
 */
package com.ixvonix.lib;

import android.content.DialogInterface;

/** A dialog button that only closes the dialog. */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
