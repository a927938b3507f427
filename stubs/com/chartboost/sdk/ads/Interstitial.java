// Stand-in for Chartboost's interstitial ad (com.chartboost.sdk.ads.Interstitial): it holds the callback it is handed.
package com.chartboost.sdk.ads;

import com.chartboost.sdk.callbacks.InterstitialCallback;

public class Interstitial {
    public InterstitialCallback callback;
}
