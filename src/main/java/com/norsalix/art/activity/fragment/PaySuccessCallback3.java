package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.Callback1;
import com.ixvonix.lib.ComposeLambdaBase;
import com.ixvonix.lib.UnitResult;

/**
 * Purchase result callback; it logs the success event only when the result is true.
 */
public final class PaySuccessCallback3 extends ComposeLambdaBase implements Callback1 {
    public final DiscountRewardDialog dialog;

    public PaySuccessCallback3(DiscountRewardDialog discountRewardDialog) {
        super(1);
        this.dialog = discountRewardDialog;
    }

    @Override
    public final Object invoke(Object object) {
        if (((Boolean) object).booleanValue()) {
            DiscountRewardDialog.logPaySuccess(this.dialog);
        }
        return UnitResult.INSTANCE;
    }
}
