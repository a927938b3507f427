package com.norsalix.art.activity.fragment;

/**
 * Listener for when the princess event dialog is dismissed; it does nothing on dismiss.
 */
public final class NoOpPrincessEventDialogListener implements PrincessEventDialog.PrincessEventDialogListener {
    @Override
    public final void onDismiss() {
    }
}
