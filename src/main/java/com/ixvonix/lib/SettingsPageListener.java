/*
 * Handles three settings-screen clicks chosen by kind, using the owning SettingsActivity: it
 * starts the promotion store, opens the privacy link through SettingsOpenListener.openUrl, or
 * shows the skin dialog.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.activity.SettingsActivity;
import com.norsalix.art.activity.fragment.SettingsSkinDialog;

/**
 * Click handler of the settings screen; kind 0 opens the store to remove ads, 1 the privacy
 * policy, 2 the skin dialog.
 */
public final class SettingsPageListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int kind;

    public SettingsPageListener(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // The click is logged before the store starts, so it is counted even if starting
                // the store throws.
                AnalyticsTracker.logEvent("setting_store_onClick");
                // 40: no highlighted plan and no extra intent.
                activity.startActivity(ChristmasPromotionActivity.PromotionIntentFactory.createIntent(activity, false, null, null, "settings", 40));
                return;
            case 1:
                // Through openUrl, a device with no browser shows a toast instead of crashing.
                SettingsOpenListener.openUrl(activity, SettingsOpenListener.PRIVACY_URL);
                return;
            // Kind 2 and every unknown kind show the skin dialog.
            default: {
                SettingsSkinDialog dialog = new SettingsSkinDialog();
                dialog.settingsListener = activity.settingsChangeListener;
                dialog.show(activity.getSupportFragmentManager(), "settings_skin");
            }
        }
    }
}
