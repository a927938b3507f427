// Stand-in for com.applovin.sdk.AppLovinAd of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.sdk;

public interface AppLovinAd {

}
