// Stand-in for Play Billing's BillingResult (com.android.billingclient.api): a response code
// and a debug message.
package com.android.billingclient.api;

public class BillingResult extends a {
    public BillingResult(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }

    public int getResponseCode() {
        return a;
    }

    public String getDebugMessage() {
        return b;
    }
}
