/*
 * On every change, the switch's new checked state is written under the preference
 * "prefShowStarsAnimation" through PrefUtils, with the activity as context.
 */
package com.ixvonix.lib;

import android.widget.CompoundButton;

import com.norsalix.art.activity.SettingsActivity;

/** Switch of the settings screen; kind 2 shows the stars animation. */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;
    public final int kind;

    public CheckedChangeListener(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PrefUtils.putBoolean(activity, "prefShowStarsAnimation", isChecked);
    }
}
