/*
 * Routes clicks from the promotion screens' plan views. The kind fixed at construction picks a
 * branch, and target is cast to the screen type that branch expects. Kinds 0 to 2 need a
 * HalloweenPromotionActivity and kind 12 a HalloweenPromotionStoreActivity. A mismatched target
 * throws ClassCastException on the click.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.HalloweenPromotionActivity;
import com.norsalix.art.activity.HalloweenPromotionStoreActivity;
import com.norsalix.art.activity.Merchandise;

/**
 * Click listener of the promotion screens' plan views, as the other dispatchers: kind selects the
 * handler and target is the screen it acts on.
 */
public final class PlanClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public PlanClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Terms of service.
                ((HalloweenPromotionActivity) this.target).openUrl("https://docs.example/coloring_games_terms.html");
                return;
            case 1:
                ((HalloweenPromotionActivity) this.target).selectPlan(PlanType.WEEKLY);
                return;
            case 2: {
                // The subscribe button buys the selected plan, unless prices are still loading or
                // a purchase is under way.
                HalloweenPromotionActivity activity = (HalloweenPromotionActivity) this.target;
                PlanType plan = activity.currentPlan;
                // With no plan chosen the tap does nothing. The same holds while loading or while
                // purchasePending is set, so repeated taps don't start a second purchase.
                if (plan == null || activity.isLoading() || activity.purchasePending) {
                    return;
                }
                // A product id the resolver doesn't map gives null, and then the tap does nothing.
                Merchandise merchandise = MerchandiseResolver.fromProductId(plan.sku);
                if (merchandise != null) {
                    activity.onSkuPurchased(new PurchaseRequest(plan.sku, plan.skuType, merchandise), null);
                }
                return;
            }
            case 12:
                ((HalloweenPromotionStoreActivity) this.target).updatePlanSelection(PlanType.WEEKLY);
                return;
            default:
                // Any kind other than 0, 1, 2 or 12 fails on the first click, not at construction.
                throw new IllegalArgumentException("No click handler of kind " + this.kind);
        }
    }
}
