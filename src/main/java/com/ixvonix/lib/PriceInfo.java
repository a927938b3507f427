/*
 * An immutable record: its fields are final and only read through getters, and any getter may
 * return null.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.Nullable;

/**
 * A product's price as cached in preferences (Gson): product id, currency code and price in major
 * units.
 */
public final class PriceInfo {
    @Nullable
    private final String productId;
    @Nullable
    private final String currencyCode;
    /**
     * price is boxed so it can be null, although the constructor always sets it from a primitive
     * double.
     */
    @Nullable
    private final Double price;

    public PriceInfo(@Nullable String productId, @Nullable String currencyCode, double price) {
        this.productId = productId;
        this.currencyCode = currencyCode;
        this.price = price;
    }

    @Nullable
    public String getProductId() {
        return productId;
    }

    @Nullable
    public String getCurrencyCode() {
        return currencyCode;
    }

    @Nullable
    public Double getPrice() {
        return price;
    }
}
