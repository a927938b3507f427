/*
 * Logs the dialog's pay-success event through logPaySuccess when invoked with true, and does
 * nothing for false; it returns Unit either way.
 */
package com.norsalix.art.activity.fragment;

import kotlin.jvm.functions.Function1;

import com.ixvonix.lib.ComposeLambdaBase;
import kotlin.Unit;

public final class PaySuccessCallback5 extends ComposeLambdaBase implements Function1 {
    public final DiscountRewardDialog dialog;

    public PaySuccessCallback5(DiscountRewardDialog discountRewardDialog) {
        super(1);
        this.dialog = discountRewardDialog;
    }

    @Override
    public final Object invoke(Object object) {
        // A null or non-Boolean argument throws at this cast.
        if (((Boolean) object).booleanValue()) {
            DiscountRewardDialog.logPaySuccess(this.dialog);
        }
        return Unit.INSTANCE;
    }
}
