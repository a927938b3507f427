// Stand-in for com.applovin.impl.fc of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.impl;

public final class fc {
    // Bodies of the listener lambdas that MAX posts; each passes one event on to the app's listener.
    public static void K(boolean mainThread, com.applovin.mediation.MaxAdListener listener, com.applovin.mediation.MaxAd ad) {
        if (listener != null) listener.onAdLoaded(ad);
    }

    public static void B(boolean mainThread, com.applovin.mediation.MaxAdListener listener, com.applovin.mediation.MaxAd ad) {
        if (listener != null) listener.onAdDisplayed(ad);
    }

    public static void n(boolean mainThread, com.applovin.mediation.MaxAdListener listener, com.applovin.mediation.MaxAd ad) {
        if (listener != null) listener.onAdHidden(ad);
    }

    public static void r(boolean mainThread, com.applovin.mediation.MaxAdListener listener, com.applovin.mediation.MaxAd ad) {
        if (listener != null) listener.onAdClicked(ad);
    }

    public static void P(boolean mainThread, com.applovin.mediation.MaxAdListener listener, com.applovin.mediation.MaxAd ad) {
        if (listener instanceof com.applovin.mediation.MaxAdViewAdListener) ((com.applovin.mediation.MaxAdViewAdListener) listener).onAdExpanded(ad);
    }

    public static void g(com.applovin.sdk.AppLovinAdRewardListener listener, com.applovin.sdk.AppLovinAd ad, java.util.Map<String, String> response) {
        if (listener != null) listener.userRewardVerified(ad, response);
    }

    public static void q(com.applovin.adview.AppLovinAdViewEventListener listener, com.applovin.sdk.AppLovinAd ad, com.applovin.adview.AppLovinAdView adView) {
        if (listener != null) listener.adClosedFullscreen(ad, adView);
    }
}
