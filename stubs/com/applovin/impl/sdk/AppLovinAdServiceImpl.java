// Stand-in for com.applovin.impl.sdk.AppLovinAdServiceImpl of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.impl.sdk;

public class AppLovinAdServiceImpl {
    /** Passes a loaded ad on to its load listener. */
    public static void h(AppLovinAdServiceImpl service, com.applovin.sdk.AppLovinAd ad, com.applovin.sdk.AppLovinAdLoadListener listener) {
        if (listener != null) listener.adReceived(ad);
    }

    /** Passes a load error on to its load listener. */
    public static void c(AppLovinAdServiceImpl service, com.applovin.impl.sdk.AppLovinError error, com.applovin.sdk.AppLovinAdLoadListener listener) {
        if (listener != null) listener.failedToReceiveAd(error == null ? -1 : error.getCode());
    }
}
