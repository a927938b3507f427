package com.ixvonix.lib;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.DiscountRewardDialog;

/**
 * The buy button of a discount reward dialog's monthly subscription coupon (kind 4): buys the
 * discounted monthly subscription.
 */
public final class MonthlyCouponClickListener implements View.OnClickListener {
    public final int kind;
    public final DiscountRewardDialog dialog;
    public final FragmentActivity activity;

    public MonthlyCouponClickListener(int kind, DiscountRewardDialog dialog, FragmentActivity activity) {
        this.kind = kind;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (kind != 4) {
            throw new IllegalArgumentException("No click handler of kind " + kind);
        }
        dialog.purchaseSubscription("8.49usd_month_discount", PurchaseClickListener.paidCallback(dialog));
    }
}
