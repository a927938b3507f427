/*
 * Handles one subscription price list the same way InAppLoadedHandler handles in-app prices. It
 * merges the list into mProductMap if the map still exists, notifies the screen's price callback
 * with this batch alone, and then marks subscription loading done.
 */
package com.norsalix.art.activity;

import kotlin.jvm.functions.Function1;

import com.ixvonix.lib.ComposeLambdaBase;
import com.ixvonix.lib.Intrinsics;
import com.ixvonix.lib.ProductPrice;
import kotlin.Unit;

import java.util.HashMap;

public final class SubscriptionsLoadedHandler extends ComposeLambdaBase implements Function1 {
    public final BasePromotionActivity activity;

    public SubscriptionsLoadedHandler(BasePromotionActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        HashMap<String, ProductPrice> map;
        HashMap productMap;
        map = (HashMap) value;
        productMap = this.activity.mProductMap;
        if (productMap != null) {
            // putAll overwrites any earlier price for the same sku, so a sku present in both lists
            // keeps the price from whichever batch arrives last.
            productMap.putAll(map);
        }

        BasePromotionActivity.PriceCallback priceCallback = this.activity.getProductsCallback();
        if (priceCallback != null) {
            Intrinsics.checkNotNullExpressionValue(map, "map");
            priceCallback.onProductsLoaded(map);
        }

        // Cleared even when the map is already null, so isLoading can still become false after
        // finish.
        this.activity.subscriptionsLoading = false;
        return Unit.INSTANCE;
    }
}
