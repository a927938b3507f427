/*
 * Receives its listener from PurchaseDialog's static hand-off rather than from the Intent. The
 * purchase text hands its click to ClickDispatcher2 under kind 11, and the close icon only
 * finishes the screen. logPurchase records the plan's label for analytics.
 */
package com.norsalix.art.activity;

import android.os.Bundle;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.BundleUtils;
import com.ixvonix.lib.ClickDispatcher2;

import kotlin.Triple;

import org.jetbrains.annotations.Nullable;

/** The purchase offer as a dialog-styled screen: its "15 days" plan tells the listener and closes it. */
public final class PurchaseDialogActivity extends BaseActivity {
    public static final Triple<Integer, Integer, Integer> DEFAULT_TRIO = new Triple<>(0, 0, 0);

    @Nullable
    public PurchaseDialog.PurchaseListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_dialog);
        listener = PurchaseDialog.pendingListener;
        // Cleared after taking it, so the static neither keeps this listener alive nor passes it
        // to a later screen.
        PurchaseDialog.pendingListener = null;
        findViewById(R.id.tv_purchase).setOnClickListener(new ClickDispatcher2(this, 11));
        findViewById(R.id.iv_close).setOnClickListener(v -> dismissDialog());
    }

    /** Logs the chosen plan. */
    public final void logPurchase(String plan) {
        // Sent as event "PurchaseDialog_onClick" with the plan under "btn_text".
        AnalyticsTracker.EventLogger.logEvent(BundleUtils.of("btn_text", plan), "PurchaseDialog_onClick");
    }

    public final void dismissDialog() {
        finish();
    }
}
