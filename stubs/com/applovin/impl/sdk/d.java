// Stand-in for com.applovin.impl.sdk.d of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.impl.sdk;

public class d {
    public com.applovin.impl.sdk.c.a last;

    public static void d(d holder, com.applovin.impl.sdk.c.a value) { holder.last = value; }
}
