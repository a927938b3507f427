// Stand-in for com.applovin.adview.AppLovinAdViewEventListener of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.adview;

public interface AppLovinAdViewEventListener {
    void adOpenedFullscreen(com.applovin.sdk.AppLovinAd ad, AppLovinAdView adView);

    void adClosedFullscreen(com.applovin.sdk.AppLovinAd ad, AppLovinAdView adView);
}
