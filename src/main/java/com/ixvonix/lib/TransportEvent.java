/*
 * Subclasses supply every part; only the code and the product data are marked nullable, so callers
 * check those two.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

/** An event to send: its payload, code, priority and the product it is about. */
public abstract class TransportEvent<T> {
    @Nullable
    public abstract Integer getCode();

    public abstract T getPayload();

    public abstract EventPriority getPriority();

    @Nullable
    public abstract ProductInfo getProductData();

    public abstract void checkEventContext();
}
