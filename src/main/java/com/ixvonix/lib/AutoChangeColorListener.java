/*
 * Saves the auto-change-colour switch of the settings screen to preferences as the user toggles
 * it.
 */
package com.ixvonix.lib;

import android.widget.CompoundButton;

import com.norsalix.art.activity.SettingsActivity;

/** Switch of the settings screen; kind 0 moves on to the next colour by itself once one is filled. */
public final class AutoChangeColorListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;
    public final int kind;

    public AutoChangeColorListener(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every toggle writes the new state under prefAutoChangeColor whatever kind holds, using
        // the activity as context.
        PrefUtils.putBoolean(activity, "prefAutoChangeColor", isChecked);
    }
}
