// Stand-in for com.applovin.mediation.nativeAds.MaxNativeAd of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {

}
