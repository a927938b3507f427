// Stand-in for Chartboost's interstitial ad callback (com.chartboost.sdk.callbacks.InterstitialCallback).
package com.chartboost.sdk.callbacks;

public interface InterstitialCallback {
}
