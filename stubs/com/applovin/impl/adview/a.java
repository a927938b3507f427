// Stand-in for com.applovin.impl.adview.a of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.impl.adview;

public class a {
    // The ad view controller; it holds the last ad it was handed.
    public com.applovin.sdk.AppLovinAd ad;

    public static Object u(a controller) { return controller.ad; }

    public static void q(a controller, com.applovin.sdk.AppLovinAd ad) { controller.ad = ad; }
}
