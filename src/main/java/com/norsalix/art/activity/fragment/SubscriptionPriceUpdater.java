/*
 * Runs on each subscriptionPrices emission. For every map entry it converts micros to a float,
 * truncates the result to two decimals, and writes currency plus price into the dialog's k view,
 * but only when the key pairs with the dialog's current subscription type.
 */
package com.norsalix.art.activity.fragment;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import com.ixvonix.lib.ComposeLambdaBase;
import com.ixvonix.lib.DialogDiscountRewardBinding;
import com.ixvonix.lib.DiscountType;
import com.ixvonix.lib.NullChecks;
import com.ixvonix.lib.ProductPrice;
import kotlin.Unit;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

// Fills the discounted subscription prices once the billing prices are loaded.
final class SubscriptionPriceUpdater extends ComposeLambdaBase implements Function1 {
    private final DiscountRewardDialog dialog;

    SubscriptionPriceUpdater(DiscountRewardDialog discountRewardDialog) {
        super(1);
        this.dialog = discountRewardDialog;
    }

    @Override
    public final Object invoke(Object object) {
        // The emitted value must be a HashMap; any other type throws ClassCastException here.
        Map map = (HashMap) object;
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            ProductPrice value = (ProductPrice) entry.getValue();
            Long priceMicros = value.getPriceMicros();
            float price;
            if (priceMicros != null) {
                // Micros are divided by one million: 1234567 micros gives 1.234567, which the step
                // below truncates (not rounds) to 1.23. A missing price becomes 0.
                price = priceMicros.longValue() / 1E06F;
            } else {
                price = 0.0F;
            }
            // Prices of 0.1 or less keep all their digits, so 12345 micros stays 0.012345.
            if (price > 0.1) {
                // cut the price to two decimals
                price = (int) (price * 100.0F) / 100.0F;
            }
            // Both keys write k. The 47.99 key is skipped while the type is
            // MONTH_SUBSCRIPTION_DISCOUNT, and the 8.49 key while it is
            // YEAR_SUBSCRIPTION_DISCOUNT.
            if (NullChecks.areEqualValues(key, "8.49usd_month_discount") && dialog.discountType == DiscountType.MONTH_SUBSCRIPTION_DISCOUNT) {
                setPrice(requireBinding().k, value, price);
            } else if (NullChecks.areEqualValues(key, "47.99usd_year_discount") && dialog.discountType == DiscountType.YEAR_SUBSCRIPTION_DISCOUNT) {
                setPrice(requireBinding().k, value, price);
            }
        }
        return Unit.INSTANCE;
    }

    private DialogDiscountRewardBinding requireBinding() {
        DialogDiscountRewardBinding binding = dialog.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        return binding;
    }

    private static void setPrice(TextView textView, ProductPrice value, float price) {
        // %s on a Float uses Float.toString, so 5.0 prints as 5.0, and the currency is placed
        // directly before the number with no space.
        textView.setText(String.format("%s%s", value.getCurrency(), Float.valueOf(price)));
    }
}
