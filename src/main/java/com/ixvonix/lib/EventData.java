/*
 * Immutable TransportEvent value with a required payload, a priority and optional product data;
 * the code is always null. equals accepts any TransportEvent and compares code, payload, priority
 * and product data through its getters, so an instance can equal another implementation with the
 * same values. hashCode mixes the same fields.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

public final class EventData<T> extends TransportEvent<T> {
    /**
     * Set to null and never reassigned, so getCode, equals and hashCode all treat the code as
     * absent.
     */
    public final Integer code = null;
    public final T payload;
    public final EventPriority priority;
    public final ProductInfo productData;

    public EventData(Object obj, EventPriority priority, @Nullable ProductInfoImpl productInfo) {
        // Rejects a null payload up front because equals and hashCode call methods on it without a
        // null check.
        if (obj == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = (T) obj;
        this.priority = priority;
        this.productData = productInfo;
    }

    @Override // com.ixvonix.lib.TransportEvent
    @Nullable
    public final Integer getCode() {
        return this.code;
    }

    @Override // com.ixvonix.lib.TransportEvent
    public final T getPayload() {
        return this.payload;
    }

    @Override // com.ixvonix.lib.TransportEvent
    public final EventPriority getPriority() {
        return this.priority;
    }

    @Override // com.ixvonix.lib.TransportEvent
    @Nullable
    public final ProductInfo getProductData() {
        return this.productData;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TransportEvent) {
            TransportEvent event = (TransportEvent) obj;
            Integer num = this.code;
            if (num != null ? num.equals(event.getCode()) : event.getCode() == null) {
                if (this.payload.equals(event.getPayload()) && this.priority.equals(event.getPriority())) {
                    ProductInfo productInfo = this.productData;
                    if (productInfo != null ? productInfo.equals(event.getProductData()) : event.getProductData() == null) {
                        event.checkEventContext();
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        Integer num = this.code;
        int hashCode = num == null ? 0 : num.hashCode();
        int hashCode2 = this.payload.hashCode();
        int hashCode3 = this.priority.hashCode();
        ProductInfo productInfo = this.productData;
        // Each step XORs the running value with the next field's hash and multiplies by 1000003.
        // With code null the first term is 0 ^ 1000003, so only payload, priority and product data
        // vary the result.
        return ((((((((hashCode ^ 1000003) * 1000003) ^ hashCode2) * 1000003) ^ hashCode3) * 1000003) ^ (productInfo != null ? productInfo.hashCode() : 0)) * 1000003) ^ 0;
    }

    public final String toString() {
        return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + ", productData=" + this.productData + ", eventContext=" + ((Object) null) + "}";
    }

    @Override // com.ixvonix.lib.TransportEvent
    @Nullable
    public final void checkEventContext() {}
}
