/*
 * Writes each switch change straight into a boolean preference with PrefUtils.putBoolean; kind 0
 * picks the music key and every other kind the double-hints key.
 */
package com.ixvonix.lib;

import android.widget.CompoundButton;

import com.norsalix.art.activity.SettingsActivity;

/** Switch of the settings screen; kind 0 the music, 1 the double hints. */
public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;
    public final int kind;

    public SettingsSwitchListener(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The checked state is stored as it is, so the preference follows the switch's last
        // change.
        PrefUtils.putBoolean(activity, kind == 0 ? "prefPlayMusic" : "prefShowDoubleHints", isChecked);
    }
}
