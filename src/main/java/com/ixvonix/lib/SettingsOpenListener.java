/*
 * Handles four settings-screen clicks chosen by kind, and holds the two legal links and the helper
 * that opens them; SettingsPageListener reuses PRIVACY_URL and openUrl. Kind 1 starts the
 * promotion store the same way the remove-ads click does and differs only in the "settings_coupon"
 * string it passes.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.activity.SettingsActivity;
import com.norsalix.art.activity.fragment.SettingsHighlightAreaDialog;

/**
 * Click handler of the settings screen; kind 0 closes it, 1 opens the store for the remaining
 * coupons, 2 the terms of service, 3 the highlight area dialog.
 */
public final class SettingsOpenListener implements View.OnClickListener {
    /**
     * Opened here by kind 2; PRIVACY_URL is opened by SettingsPageListener's kind 1.
     */
    public static final String TERMS_URL = "https://docs.example/coloring_games_terms.html";
    public static final String PRIVACY_URL = "https://docs.studio.example/coloring_games_privacy.html";

    public final SettingsActivity activity;
    public final int kind;

    public SettingsOpenListener(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Kind 0 finishes the screen, as SettingsNavigationListener's kind 0 does.
            case 0:
                activity.finish();
                return;
            case 1:
                // 40: no highlighted plan and no extra intent.
                activity.startActivity(ChristmasPromotionActivity.PromotionIntentFactory.createIntent(activity, false, null, null, "settings_coupon", 40));
                return;
            case 2:
                openUrl(activity, TERMS_URL);
                return;
            // Kind 3 and every unknown kind open the highlight area dialog, which gets the
            // activity's settingsChangeListener like the skin and effect dialogs.
            default: {
                SettingsHighlightAreaDialog dialog = new SettingsHighlightAreaDialog();
                dialog.settingsListener = activity.settingsChangeListener;
                dialog.show(activity.getSupportFragmentManager(), "settings_highlight_areas");
            }
        }
    }

    /** Opens the link in a browser; with no browser a toast says so. */
    public static void openUrl(Activity activity, String url) {
        // Only a missing handler for ACTION_VIEW is caught, and the toast is then shown in place
        // of the browser.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            ToastUtil.makeText(activity, R.string.toast_message_no_browser, 0).show();
        }
    }
}
