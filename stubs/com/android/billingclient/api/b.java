// Stand-in for Play Billing's table of fixed results (com.android.billingclient.api.b).
package com.android.billingclient.api;

public final class b {
    /** The service did not answer in time (SERVICE_TIMEOUT, -3). */
    public static final BillingResult k = new BillingResult(-3, "Timeout communicating with service.");

    private b() {
    }
}
