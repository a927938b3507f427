/*
 * Handles two settings-screen clicks chosen by kind, both acting on the owning SettingsActivity.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.SettingsActivity;
import com.norsalix.art.activity.fragment.WidgetGuideDialog;

/**
 * Click handler of the settings screen; kind 0 opens the widget guide (after which the row's tip
 * is no longer shown), 1 asks for a rating.
 */
public final class SettingsLinkListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int kind;

    public SettingsLinkListener(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // The flag is written before the dialog opens, so it is stored however the guide
                // is then closed.
                PrefUtils.putBoolean(activity, "prefIsOpenWidgetPage", true);
                new WidgetGuideDialog().show(activity.getSupportFragmentManager(), "settings_widget_guide");
                return;
            // Every kind but 0 asks for the rating, passing "settings" and true to RatingPrompt.
            default:
                RatingPrompt.show(activity, "settings", true);
        }
    }
}
