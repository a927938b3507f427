// Stand-in for Play Billing's pending-purchases settings (the client builder requires one).
package com.ixvonix.lib;

/**
 * Says that pending purchases of one-time products are supported; the billing stand-in makes no
 * purchases, so nothing reads more than its presence.
 */
public final class PendingPurchasesConfig {
    public final boolean oneTimeProducts;

    public PendingPurchasesConfig() {
        this.oneTimeProducts = true;
    }
}
