/*
 * Starts a purchase through the dialog when its button is tapped. The product and the route depend
 * on mode, and both routes report back through PurchaseClickListener.paidCallback.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.DiscountRewardDialog;

/**
 * The buy button of a discount reward dialog's offer, bought for the activity: mode 0 the yearly
 * subscription coupon, mode 1 the discounted fifty hints.
 */
public final class ActivityPurchaseClickListener implements View.OnClickListener {
    public final DiscountRewardDialog dialog;
    public final FragmentActivity activity;
    public final int mode;

    public ActivityPurchaseClickListener(DiscountRewardDialog dialog, FragmentActivity activity, int mode) {
        this.dialog = dialog;
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Any mode other than 0 takes the hints route below.
        if (mode == 0) {
            dialog.purchaseSubscription("47.99usd_year_discount", PurchaseClickListener.paidCallback(dialog));
            return;
        }
        // Read from the dialog at click time, so the dialog must have set it by then.
        RemoveAdsViewModel billingViewModel = dialog.billingViewModel;
        if (billingViewModel == null) {
            NullChecks.throwUninitialized("billingViewModel");
            throw null;
        }
        // "inapp" is the Play Billing type for a one-time product, as against a subscription.
        billingViewModel.purchase(activity, "4.99usd_50hints", "inapp", PurchaseClickListener.paidCallback(dialog));
    }
}
