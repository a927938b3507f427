/*
 * Runs the days-unlock offer screen. It takes the listener that DaysUnlockContract.start left
 * behind and shows an unlock button whose state refresh derives from the billing model. unlock
 * starts a subscription purchase and logs an analytics event.
 */
package com.norsalix.art.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.BundleUtils;
import com.ixvonix.lib.RemoveAdsViewModel;
import com.ixvonix.lib.ViewClickHandler2;

import kotlin.Triple;

import org.jetbrains.annotations.Nullable;

/**
 * The offer that unlocks everything for a number of days: its unlock button starts the purchase
 * of the plan ("25_days"); the button stays on until a subscription is owned.
 */
public final class DaysUnlockActivity extends BaseActivity {
    public static final Triple<Integer, Integer, Integer> rewardTriple = new Triple<>(0, 0, 0);

    @Nullable
    public DaysUnlockContract.Listener listener;
    public TextView unlockButton;
    public RemoveAdsViewModel billingViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_days_unlock);
        // The pending listener is taken and cleared at once, so it belongs to this screen only and
        // a later open without a listener does not inherit it.
        listener = DaysUnlockContract.pendingListener;
        DaysUnlockContract.pendingListener = null;
        billingViewModel = new ViewModelProvider(this).get(RemoveAdsViewModel.class);
        unlockButton = findViewById(R.id.tv_unlock);
        unlockButton.setOnClickListener(new ViewClickHandler2(this, 7));
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        refresh();
    }

    /** Starts the purchase of the plan ("25_days"), and logs it. */
    public final void unlock(String plan) {
        // The plan is bought as a "subs" product, and the same plan id goes into the logged event.
        billingViewModel.launchPurchase(this, plan, "subs", null);
        AnalyticsTracker.EventLogger.logEvent(BundleUtils.of("btn_text", plan), "DaysUnlock_onClick");
    }

    /** The unlock button is on until a subscription is owned. */
    public final void refresh() {
        // Runs once from onCreate; when a subscription is owned, the button is disabled and shows
        // the done text.
        boolean taken = billingViewModel.isSubscribed();
        unlockButton.setEnabled(!taken);
        unlockButton.setText(taken ? R.string.days_unlock_done : R.string.days_unlock_go);
    }
}
