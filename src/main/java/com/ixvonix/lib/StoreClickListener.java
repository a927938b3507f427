/*
 * Dispatches the store's clicks by kind. The target is cast to HalloweenPromotionStoreActivity
 * whatever the kind.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.HalloweenPromotionStoreActivity;
import com.norsalix.art.activity.Merchandise;

/**
 * Click listener of the hint store's remove-ads offer and monthly plan, as the other dispatchers:
 * kind selects the handler and target is the store.
 */
public final class StoreClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public StoreClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        HalloweenPromotionStoreActivity store = (HalloweenPromotionStoreActivity) this.target;
        switch (this.kind) {
            case 0: {
                // The remove-ads offer buys the remove-ads product of the moment.
                String sku = PlanInitializer.Companion.getRemoveAdsSku();
                Merchandise merchandise = MerchandiseResolver.fromProductId(sku);
                // An unknown product, a store that is still loading, or a pending purchase makes
                // the tap do nothing. While purchasePending is set, further taps start no new
                // purchase.
                if (merchandise != null && !store.isLoading() && !store.purchasePending) {
                    store.onSkuPurchased(new PurchaseRequest(sku, "inapp", merchandise), null);
                }
                return;
            }
            case 1:
                store.updatePlanSelection(PlanType.MONTHLY_DISCOUNT);
                return;
            default:
                // Only kinds 0 and 1 exist. Any other kind fails when clicked, not when the
                // listener is constructed.
                throw new IllegalArgumentException("No click handler of kind " + this.kind);
        }
    }
}
