// Stand-in for com.smaato.sdk.interstitial.InterstitialAd of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.interstitial;

public class InterstitialAd {
}
