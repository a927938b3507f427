// Stand-in for com.applovin.impl.sdk.ad.b of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.impl.sdk.ad;

public class b implements com.applovin.sdk.AppLovinAd {
    // A full-screen ad; the lambdas below read a value from a JSON settings holder (tl).
    public static Object C(androidx.arch.core.util.Function<Object, Object> function, com.applovin.impl.tl settings) { return function == null ? null : function.apply(settings); }

    public static Object M(com.applovin.impl.tl settings) { return null; }

    public static Object O(com.applovin.impl.tl settings) { return null; }

    public static Object P(com.applovin.impl.tl settings) { return null; }
}
