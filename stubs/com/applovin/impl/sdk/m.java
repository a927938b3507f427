// Stand-in for com.applovin.impl.sdk.m of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.impl.sdk;

public class m {
    public Long value;

    public static void b(m holder, Long value) { holder.value = value; }
}
