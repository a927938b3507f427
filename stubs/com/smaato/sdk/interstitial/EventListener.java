// Stand-in for com.smaato.sdk.interstitial.EventListener of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.interstitial;

public interface EventListener {
    void onAdFailedToLoad(InterstitialRequestError error);

    void onAdError(InterstitialAd ad, InterstitialError error);

    void onAdOpened(InterstitialAd ad);

    void onAdClosed(InterstitialAd ad);

    void onAdClicked(InterstitialAd ad);

    void onAdImpression(InterstitialAd ad);

    void onAdTTLExpired(InterstitialAd ad);
}
