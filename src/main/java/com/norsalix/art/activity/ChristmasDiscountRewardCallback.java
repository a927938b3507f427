/*
 * Handles the discount the user picks for TaskFinishedWithRecommendListActivity. It shows a
 * DiscountRewardDialog that carries that discount type and the activity's purchase job, under the
 * tag christmas_discount.
 */
package com.norsalix.art.activity;

import androidx.fragment.app.FragmentManager;

import com.ixvonix.lib.ChristmasDiscountCallback;
import com.ixvonix.lib.DiscountType;
import com.ixvonix.lib.PurchaseJob;
import com.ixvonix.lib.Intrinsics;
import com.norsalix.art.activity.fragment.DiscountRewardDialog;

import org.jetbrains.annotations.NotNull;

public final class ChristmasDiscountRewardCallback implements ChristmasDiscountCallback {
    public final TaskFinishedWithRecommendListActivity activity;

    public ChristmasDiscountRewardCallback(TaskFinishedWithRecommendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChristmasDiscountReward(@NotNull DiscountType christmasDiscountReward) {
        Intrinsics.checkNotNullParameter(christmasDiscountReward, "christmasDiscountReward");
        DiscountRewardDialog discountRewardDialog = new DiscountRewardDialog();
        // Both references point to the same dialog, so the fields set through the second one
        // belong to the dialog that is shown.
        DiscountRewardDialog discountRewardDialog2 = discountRewardDialog;
        TaskFinishedWithRecommendListActivity activity = this.activity;
        discountRewardDialog2.discountType = christmasDiscountReward;
        // The discount type and the purchase job are set as fields before show, so both are in
        // place when the dialog is created.
        discountRewardDialog2.purchaseJob = (PurchaseJob) activity.discountRewardLazy.getValue();
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        discountRewardDialog.show(supportFragmentManager, "christmas_discount");
    }
}
