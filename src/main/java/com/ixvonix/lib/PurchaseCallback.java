/*
 * Purchase listener for a promotion activity. It maps the purchase's first product id to a
 * Merchandise. When the activity was started with immediate_result set, it returns that
 * merchandise to the caller and closes the activity.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Intent;

import com.android.billingclient.api.Purchase;

import com.norsalix.art.activity.BasePromotionActivity;
import com.norsalix.art.activity.Merchandise;

public final class PurchaseCallback extends ComposeLambdaBase implements Function1 {
    public final BasePromotionActivity activity;

    @Override
    public final Object invoke(Object obj) {
        Purchase purchase = (Purchase) obj;
        KotlinChecks.checkNotNullParameter(purchase, "purchase");
        Merchandise merchandise = MerchandiseResolver.fromProductId(CollectionUtils.firstOrNull(purchase.getProducts()));
        // If no Merchandise comes back, or the extra is missing or false, the activity stays open.
        if (merchandise != null && this.activity.getIntent().getBooleanExtra("immediate_result", false)) {
            Intent intent = new Intent();
            intent.putExtra("merchandise_info", merchandise);
            // -1 is Activity.RESULT_OK, and the merchandise travels back under the key
            // merchandise_info.
            this.activity.setResult(-1, intent);
            this.activity.finish();
        }
        return Unit.INSTANCE;
    }

    public PurchaseCallback(BasePromotionActivity activity) {
        super(1);
        this.activity = activity;
    }
}
