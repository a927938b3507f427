/*
 * Routes a click first by the runtime class of target and then by kind, so the same kind numbers
 * mean different actions on the two screens. On the Halloween store, 0 opens the privacy page and
 * 1 selects the discounted yearly plan. On the Christmas screen, 0 logs the cancel and closes the
 * screen, and 1 starts a purchase of the current plan. Any target that is not the Halloween store
 * is cast to the Christmas screen.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.activity.HalloweenPromotionStoreActivity;
import com.norsalix.art.activity.Merchandise;

/**
 * Click listener of the Christmas promotion (close, subscribe) and of the Halloween store (privacy
 * link, Halloween yearly plan), as the other dispatchers: kind selects the handler and target is
 * the screen it acts on; both screens use kinds 0 and 1, told apart by the target.
 */
public final class PromotionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public PromotionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.target instanceof HalloweenPromotionStoreActivity) {
            HalloweenPromotionStoreActivity store = (HalloweenPromotionStoreActivity) this.target;
            switch (this.kind) {
                case 0:
                    store.openUrl("https://docs.studio.example/coloring_games_privacy.html");
                    return;
                case 1:
                    store.updatePlanSelection(PlanType.YEARLY_DISCOUNT_3999);
                    return;
                default:
                    throw new IllegalArgumentException("No click handler of kind " + this.kind);
            }
        }
        // Reached only when target is not a HalloweenPromotionStoreActivity, because every
        // Halloween case returns or throws.
        ChristmasPromotionActivity activity = (ChristmasPromotionActivity) this.target;
        switch (this.kind) {
            case 0:
                activity.logCancelClick();
                activity.finish();
                return;
            case 1: {
                // The subscribe button buys the selected plan, unless prices are still loading or
                // a purchase is under way.
                PlanType plan = activity.currentPlan;
                if (plan == null || activity.isLoading() || activity.purchasePending) {
                    return;
                }
                // A sku with no known merchandise ends the click quietly: nothing is bought and
                // nothing is shown.
                Merchandise merchandise = MerchandiseResolver.fromProductId(plan.sku);
                if (merchandise != null) {
                    // The plan's skuType travels as the request's token, and the second argument
                    // is passed as null.
                    activity.onSkuPurchased(new PurchaseRequest(plan.sku, plan.skuType, merchandise), null);
                }
                return;
            }
            default:
                throw new IllegalArgumentException("No click handler of kind " + this.kind);
        }
    }
}
