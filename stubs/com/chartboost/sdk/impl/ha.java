// Stand-in for a Chartboost internal (com.chartboost.sdk.impl.ha): it hands a rewarded ad its callback.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.ads.Rewarded;
import com.chartboost.sdk.callbacks.RewardedCallback;

public final class ha {
    private ha() {
    }

    public static void a(RewardedCallback callback, Rewarded ad) {
        ad.callback = callback;
    }
}
