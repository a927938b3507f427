/*
 * Saves the dialog's typed text as the forced value of the row's key and tells the user the change
 * needs a restart.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The FORCE button of a remote config row's dialog: the text typed becomes the value forced for
 * the row's key ("prefFirebaseForceValue_" + key), which takes effect after a restart.
 */
public final class ForceClickListener implements DialogInterface.OnClickListener {
    public final AppCompatEditText input;
    public final int kind;
    public final FirebaseConfigAdapter.ViewHolder holder;

    public ForceClickListener(AppCompatEditText input, int kind, FirebaseConfigAdapter.ViewHolder holder) {
        this.input = input;
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The key is read from the row's visible key text, which FirebaseConfigAdapter binds to
        // key.toString(), so the preference name matches what the row shows. Another press
        // overwrites the value forced earlier.
        PrefUtils.putString("prefFirebaseForceValue_" + holder.keyText.getText(), String.valueOf(input.getText()));
        Context context = holder.itemView.getContext();
        ToastHelper.Companion.makeText(context, "Restart app to take effect.", 1, 0).show();
    }
}
