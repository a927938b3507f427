/*
 * Handles two settings-screen clicks chosen by kind: finishing the SettingsActivity, or starting
 * the feedback screen on top of it.
 */
package com.ixvonix.lib;

import android.content.Intent;
import android.view.View;

import com.norsalix.art.activity.FeedbackActivity;
import com.norsalix.art.activity.SettingsActivity;

/** Click handler of the settings screen; kind 0 (the toolbar's navigation) goes back, 1 opens the feedback screen. */
public final class SettingsNavigationListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int kind;

    public SettingsNavigationListener(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Finishing removes the settings screen and returns to the activity below it.
                activity.finish();
                return;
            // Any kind but 0 opens feedback, with the settings screen kept beneath it.
            default:
                activity.startActivity(new Intent(activity, FeedbackActivity.class));
        }
    }
}
