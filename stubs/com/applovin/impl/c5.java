// Stand-in for com.applovin.impl.c5 of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.impl;

public class c5 {
    public com.applovin.impl.sdk.ad.b ad;
    public Object session;

    public static void a(c5 holder, com.applovin.impl.sdk.ad.b ad, Object session) {
        holder.ad = ad;
        holder.session = session;
    }
}
