/*
 * Holds an immutable code and message pair built from a client result through from, and toString
 * prints both for logs.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

/**
 * A billing answer as the repository reads it: the response code (0 is success) and the debug
 * message.
 */
public final class BillingResponse {
    public final int responseCode;
    @NotNull
    public final String debugMessage;

    public BillingResponse(int responseCode, @NotNull String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    /** Copies a client result (code a, message b). */
    @NotNull
    public static BillingResponse from(@NotNull com.android.billingclient.api.a result) {
        // A null message becomes an empty one, so debugMessage is never null.
        return new BillingResponse(result.a, result.b == null ? "" : result.b);
    }

    @Override
    @NotNull
    public String toString() {
        return "BillingResponse(responseCode=" + responseCode + ", debugMessage=" + debugMessage + ')';
    }
}
