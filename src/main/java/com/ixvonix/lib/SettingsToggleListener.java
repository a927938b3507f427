/*
 * Writes each switch change into a boolean preference through PrefUtils.putBoolean; kind 0 picks
 * the finish-vibration key and every other kind the completed-in-library key.
 */
package com.ixvonix.lib;

import android.widget.CompoundButton;

import com.norsalix.art.activity.SettingsActivity;

/** Switch of the settings screen; kind 0 the vibration at the finish, 1 showing completed pictures in the library. */
public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;
    public final int kind;

    public SettingsToggleListener(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the preference is written here; code that reads these keys picks up the new value.
        PrefUtils.putBoolean(activity, kind == 0 ? "prefFinishedVibration" : "prefShowCompleteInLibrary", isChecked);
    }
}
