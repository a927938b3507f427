/*
 * Starts an in-app purchase through the dialog's billing view model and passes a callback that
 * reacts only to a paid result.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.DiscountRewardDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The buy button of a discount reward dialog's one-time offer: mode 0 buys the discounted remove
 * ads, mode 1 the discounted unlimited hints. A paid purchase is logged and closes the dialog.
 */
public final class PurchaseClickListener implements View.OnClickListener {
    public final DiscountRewardDialog dialog;
    public final FragmentActivity activity;
    public final int mode;

    public PurchaseClickListener(DiscountRewardDialog dialog, FragmentActivity activity, int mode) {
        this.dialog = dialog;
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Any mode other than 0 falls through to the unlimited hints product, not only mode 1.
        String sku = mode == 0 ? "4.99_remove_ads" : "7.99usd_unlimitedhints";
        RemoveAdsViewModel billingViewModel = dialog.billingViewModel;
        // The dialog's billing view model must be set before the button can be tapped; a null one
        // is reported as uninitialized.
        if (billingViewModel == null) {
            NullChecks.throwUninitialized("billingViewModel");
            throw null;
        }
        billingViewModel.purchase(activity, sku, "inapp", paidCallback(dialog));
    }

    /** Logs a paid purchase and closes the dialog; an unpaid one leaves it open. */
    static Function1<Boolean, Unit> paidCallback(DiscountRewardDialog dialog) {
        return paid -> {
            // Boolean.TRUE.equals treats a null result like false, so neither null nor false
            // closes the dialog.
            if (Boolean.TRUE.equals(paid)) {
                DiscountRewardDialog.logPaySuccess(dialog);
                dialog.dismissAllowingStateLoss();
            }
            return Unit.INSTANCE;
        };
    }
}
