// Stand-in for com.smaato.sdk.interstitial.InterstitialError of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.interstitial;

public enum InterstitialError {
    AD_UNLOADED, INTERNAL_ERROR;
}
