/*
 * Handles one in-app price list. If the activity's mProductMap still exists, the list is merged
 * into it. The same batch then goes to the screen's price callback, and in-app loading is marked
 * done.
 */
package com.norsalix.art.activity;

import kotlin.jvm.functions.Function1;

import com.ixvonix.lib.ComposeLambdaBase;
import com.ixvonix.lib.Intrinsics;
import kotlin.Unit;

import java.util.HashMap;

public final class InAppLoadedHandler extends ComposeLambdaBase implements Function1 {

    public final BasePromotionActivity activity;

    public InAppLoadedHandler(BasePromotionActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        HashMap map = (HashMap) value;
        if (this.activity.mProductMap != null) {
            this.activity.mProductMap.putAll(map);
        }

        BasePromotionActivity.PriceCallback priceCallback = this.activity.getProductsCallback();
        if (priceCallback != null) {
            Intrinsics.checkNotNullExpressionValue(map, "map");
            priceCallback.onProductsLoaded(map);
        }

        // Cleared even when the map is already null, so isLoading can still become false after
        // finish.
        this.activity.inAppsLoading = false;
        return Unit.INSTANCE;
    }
}
