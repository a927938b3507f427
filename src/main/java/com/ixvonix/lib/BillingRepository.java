/*
 * Declares the callbacks a billing data source drives. It reads the in-app, subscription and
 * combined product id lists, hands back product details with their response, and asks for
 * purchases to be queried. Each purchase is passed on for consuming, acknowledging or granting a
 * non-consumable entitlement. Consume outcomes come back with the product ids involved, and a
 * failure also carries a message.
 */
package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * What the billing data source asks of the app: the product ids to query, and the handling of
 * product details, purchases and their acknowledge/consume outcomes.
 */
public interface BillingRepository {
    @NotNull
    List<String> getInAppProductIds();

    @NotNull
    List<String> getSubsProductIds();

    void release();

    @NotNull
    List<String> getProductIds();

    /**
     * productDetails may be null, so an implementation must handle a missing list alongside the
     * response.
     */
    void onSkuDetailsResponse(@NotNull String sourceType, @NotNull BillingResponse result, @Nullable ArrayList<ProductPrice> productDetails);

    void queryPurchases(@NotNull ArrayList<String> productIds);

    void consumePurchase(@NotNull IabPurchase purchase);

    void onAcknowledgeResult(@NotNull BillingResponse result, @NotNull IabPurchase purchase);

    void disburseNonConsumableEntitlement(@NotNull IabPurchase purchase);

    void onConsumeSuccess(@NotNull ArrayList<String> productIds);

    void onConsumeFailed(@NotNull String errorMsg, @NotNull ArrayList<String> productIds);
}
