/*
 * Click handler for the Halloween promotion store, one instance per button with a fixed action
 * code: 0 logs the cancel and closes the screen, 1 starts the yearly discount subscription and
 * logs which button was pressed, and any other code opens the terms page through the base
 * promotion activity.
 */
package com.ixvonix.lib;

import kotlin.Unit;

import android.os.Bundle;
import android.view.View;

import com.norsalix.art.activity.BasePromotionActivity;
import com.norsalix.art.activity.HalloweenPromotionStoreActivity;

public final class HalloweenStoreClickListener implements View.OnClickListener {
    public final int action;
    public final HalloweenPromotionStoreActivity activity;

    public HalloweenStoreClickListener(HalloweenPromotionStoreActivity storeActivity, int action) {
        this.action = action;
        this.activity = storeActivity;
    }

    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                HalloweenPromotionStoreActivity storeActivity = this.activity;
                Intrinsics.f(storeActivity, "this$0");
                // The cancel is recorded while the activity is still open, before finish() begins
                // closing it.
                storeActivity.logCancelClick();
                storeActivity.finish();
                return;
            }
            case 1: {
                HalloweenPromotionStoreActivity storeActivity = this.activity;
                Intrinsics.f(storeActivity, "this$0");
                // The subscription request is issued first; the event records only the button,
                // tagged as year.
                storeActivity.subscribe(PlanType.YEARLY_DISCOUNT);
                Bundle bundle = BundleUtils.bundleOf("button", "year");
                AnalyticsTracker.Companion.logEvent(bundle, "store_subscribe_onClick");
                return;
            }
            default: {
                BasePromotionActivity purchaseActivity = this.activity;
                Intrinsics.f(purchaseActivity, "this$0");
                purchaseActivity.openUrl("https://terms.example/coloring_games_terms.html");
                return;
            }
        }
    }
}
