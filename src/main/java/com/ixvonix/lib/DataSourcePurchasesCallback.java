/*
 * Forwards each billing answer to the BillingDataSource method of the same kind, passing every
 * argument on unchanged. It keeps no state besides the data source.
 */
package com.ixvonix.lib;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Hands the billing client's purchase and product answers to the data source.
 */
public final class DataSourcePurchasesCallback {
    @NotNull
    public final BillingDataSource dataSource;

    public DataSourcePurchasesCallback(@NotNull BillingDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public final void onPurchasesUpdated(@NotNull BillingResult result, @Nullable List<Purchase> purchases) {
        this.dataSource.onPurchasesUpdated(result, purchases);
    }

    /**
     * Product details come in already as ProductPrice items and go on together with their product
     * type.
     */
    public final void onProductDetails(@NotNull String productType, @NotNull com.android.billingclient.api.a result, @NotNull List<ProductPrice> products) {
        this.dataSource.onProductDetails(productType, result, products);
    }

    /**
     * The list is a raw type, so its elements reach onPurchasesQueried unchecked.
     */
    public final void onQueryResult(@NotNull String productType, @NotNull com.android.billingclient.api.a result, @NotNull List list) {
        this.dataSource.onPurchasesQueried(productType, result, list);
    }

    /**
     * The answer for a purchase reaches the data source as onAcknowledged, together with that
     * purchase.
     */
    public final void onPurchaseResult(@NotNull BillingResult result, @NotNull Purchase purchase) {
        this.dataSource.onAcknowledged(result, purchase);
    }

    /**
     * A consume answer goes to onConsumed with the purchase it concerns.
     */
    public final void onConsumeResult(@NotNull BillingResult result, @NotNull Purchase purchase) {
        this.dataSource.onConsumed(result, purchase);
    }
}
