// Stand-in for com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAdImpl implements com.applovin.sdk.AppLovinAd {
    public static Object c(AppLovinNativeAdImpl ad, com.applovin.impl.tl settings) { return null; }
}
