// Stand-in for Play Billing's result value (com.android.billingclient.api.a): a response code (a)
// and a debug message (b).
package com.android.billingclient.api;

public class a {
    public final int a;
    public final String b;

    public a(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }

    @Override
    public String toString() {
        return "Response Code: " + a + ", Debug Message: " + b;
    }
}
