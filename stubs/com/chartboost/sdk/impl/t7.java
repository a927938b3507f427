// Stand-in for a Chartboost internal (com.chartboost.sdk.impl.t7): it hands a interstitial ad its callback.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.callbacks.InterstitialCallback;

public final class t7 {
    private t7() {
    }

    public static void a(InterstitialCallback callback, Interstitial ad) {
        ad.callback = callback;
    }
}
