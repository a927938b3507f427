/*
 * An immutable value whose equality covers all three fields, so two requests for the same product,
 * token and merchandise compare equal and hash alike.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.Merchandise;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A purchase a store screen asks for: the product id, the token passed with it (the product type,
 * such as "inapp") and what the product gives.
 */
public final class PurchaseRequest {
    @Nullable
    public final String sku;
    @Nullable
    public final String token;
    @NotNull
    public final Merchandise merchandise;

    public PurchaseRequest(@Nullable String sku, @Nullable String token, @NotNull Merchandise merchandise) {
        this.sku = sku;
        this.token = token;
        this.merchandise = merchandise;
    }

    @Override
    @NotNull
    public String toString() {
        return "PurchaseRequest(sku=" + sku + ", token=" + token + ", merchandise=" + merchandise + ')';
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PurchaseRequest)) {
            return false;
        }
        PurchaseRequest that = (PurchaseRequest) other;
        // sku and token may be null and are compared through Objects.equals; merchandise is
        // declared non-null, so it is compared directly.
        return Objects.equals(sku, that.sku) && Objects.equals(token, that.token) && merchandise.equals(that.merchandise);
    }

    @Override
    public int hashCode() {
        // Objects.hash over the same three fields keeps hashCode consistent with equals.
        return Objects.hash(sku, token, merchandise);
    }
}
