/*
 * Runs on each unlimitedPrices emission and writes billing prices for the three in-app offers into
 * the dialog. The three DiscountType values are fixed at construction. Each emission walks the
 * price map, converts and truncates each price, and writes it to i or k only when the entry's key
 * belongs to the offer the dialog currently shows. HashMap iteration order does not matter,
 * because each key targets its own view.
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

// Fills the in-app product prices once the billing prices are loaded.
final class UnlimitedPriceUpdater extends ComposeLambdaBase implements Function1 {
    private final DiscountRewardDialog dialog;
    /**
     * Compared with dialog.discountType using ==; because these are enum constants, each field
     * matches exactly one type.
     */
    private final DiscountType removeAds;
    private final DiscountType fiftyHints;
    private final DiscountType unlimitedHints;

    UnlimitedPriceUpdater(DiscountRewardDialog discountRewardDialog, DiscountType removeAds, DiscountType fiftyHints, DiscountType unlimitedHints) {
        super(1);
        this.dialog = discountRewardDialog;
        this.removeAds = removeAds;
        this.fiftyHints = fiftyHints;
        this.unlimitedHints = unlimitedHints;
    }

    @Override
    public final Object invoke(Object object) {
        Map map = (HashMap) object;
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            ProductPrice value = (ProductPrice) entry.getValue();
            Long priceMicros = value.getPriceMicros();
            float price;
            if (priceMicros != null) {
                // Example: 7500000 micros gives 7.5; times 100 this is 750, so the truncation
                // below keeps 7.5, which prints as 7.5.
                price = priceMicros.longValue() / 1E06F;
            } else {
                price = 0.0F;
            }
            // At 0.1 or below the value is left untruncated, so very small prices show every digit
            // Float.toString produces.
            if (price > 0.1) {
                // cut the price to two decimals
                price = (int) (price * 100.0F) / 100.0F;
            }
            // The first key of each pair fills i and the second fills k. If the dialog's type
            // matches none of the three constants, every key is skipped and the default texts from
            // onViewCreated stay.
            if (NullChecks.areEqualValues(key, "6.99_remove_ads") && dialog.discountType == removeAds) {
                setPrice(requireBinding().i, value, price);
            } else if (NullChecks.areEqualValues(key, "4.99_remove_ads") && dialog.discountType == removeAds) {
                setPrice(requireBinding().k, value, price);
            } else if (NullChecks.areEqualValues(key, "5.99usd_50hints") && dialog.discountType == fiftyHints) {
                setPrice(requireBinding().i, value, price);
            } else if (NullChecks.areEqualValues(key, "4.99usd_50hints") && dialog.discountType == fiftyHints) {
                setPrice(requireBinding().k, value, price);
            } else if (NullChecks.areEqualValues(key, "9.99usd_unlimitedhints") && dialog.discountType == unlimitedHints) {
                setPrice(requireBinding().i, value, price);
            } else if (NullChecks.areEqualValues(key, "7.99usd_unlimitedhints") && dialog.discountType == unlimitedHints) {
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
        // The currency is placed directly before Float.toString of the price with no separator, so
        // a whole price such as 5.0 keeps its single decimal digit.
        textView.setText(String.format("%s%s", value.getCurrency(), Float.valueOf(price)));
    }
}
