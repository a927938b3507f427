/*
 * Ad listener for TaskFinishedWithRecommendListActivity. When the ad closes, it resets the
 * activity's static christmasDiscountShown flag and tells the activity the discount was dismissed.
 * If the Christmas discount is still active, it then shows a discount dialog that cannot be
 * cancelled, wired to the activity's discount callback.
 */
package com.norsalix.art.activity;

import androidx.fragment.app.FragmentManager;

import com.ixvonix.lib.AdListeners;
import com.ixvonix.lib.ChristmasDiscountCallback;
import com.ixvonix.lib.Intrinsics;
import com.norsalix.art.activity.fragment.ChristmasDiscountDialogFragment;

public final class ChristmasDiscountDismissCallback extends AdListeners.Listener {
    public final TaskFinishedWithRecommendListActivity activity;

    public ChristmasDiscountDismissCallback(TaskFinishedWithRecommendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        // The static flag is reset before the dismissal is reported, whether or not a new dialog
        // follows.
        TaskFinishedWithRecommendListActivity.christmasDiscountShown = false;
        this.activity.onDiscountDismissed(null);
        if (ChristmasDiscountDialogFragment.ChristmasDiscountUtil.isDiscountActive()) {
            ChristmasDiscountDialogFragment dialog = new ChristmasDiscountDialogFragment();
            // Not cancelable, so the back key and outside taps cannot close the dialog.
            dialog.setCancelable(false);
            dialog.callback = (ChristmasDiscountCallback) this.activity.christmasDiscountCallbackLazy.getValue();
            FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            dialog.show(fragmentManager, "christmas_discount_dialog");
        }

    }
}
