/*
 * Copies the five fields the app uses out of a Play Billing Purchase into final fields, so the
 * code past the billing client works with IabPurchase instead of Purchase.
 */
package com.ixvonix.lib;

import com.android.billingclient.api.Purchase;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * One purchase as the repository handles it: its products, quantity, token, acknowledged flag and
 * purchase state, read from the client's purchase record.
 */
public final class IabPurchase {
    @NotNull
    public final List<String> products;
    public final int quantity;
    @NotNull
    public final String purchaseToken;
    public final boolean acknowledged;
    /**
     * The Purchase's state code as an int, e.g. the value of Purchase.PurchaseState.PURCHASED.
     */
    public final int purchaseState;

    public IabPurchase(@NotNull List<String> products, int quantity, @NotNull String purchaseToken, boolean acknowledged, int purchaseState) {
        this.products = products;
        this.quantity = quantity;
        this.purchaseToken = purchaseToken;
        this.acknowledged = acknowledged;
        this.purchaseState = purchaseState;
    }

    @NotNull
    public static IabPurchase from(@NotNull Purchase purchase) {
        // Every product of the purchase is kept, not just the first.
        return new IabPurchase(purchase.getProducts(), purchase.getQuantity(), purchase.getPurchaseToken(), purchase.isAcknowledged(), purchase.getPurchaseState());
    }

    @Override
    @NotNull
    public String toString() {
        return "IabPurchase(products=" + products + ", quantity=" + quantity + ", purchaseToken=" + purchaseToken + ", acknowledged=" + acknowledged + ", purchaseState=" + purchaseState + ')';
    }
}
