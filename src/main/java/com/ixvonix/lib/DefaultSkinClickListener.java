/*
 * Handles a click on the default skin row. It marks the row selected in the dialog's selector,
 * saves its skin value, and flags the dialog as changed.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.SettingsSkinDialog;

/** The default skin row of the skin dialog: selects it and stores its skin under "prefSkin". */
public final class DefaultSkinClickListener implements View.OnClickListener {
    public final SettingsSkinDialog dialog;
    public final FragmentActivity activity;

    public DefaultSkinClickListener(SettingsSkinDialog dialog, FragmentActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        dialog.skinSelector.select(dialog.skinDefault);
        // This putInt takes the value before the key.
        PrefUtils.putInt(activity.getApplicationContext(), dialog.skinDefault.getSkin(), "prefSkin");
        // Marks the dialog as changed; this listener only ever sets the flag, never clears it.
        dialog.dirty = true;
    }
}
