// Stand-in for a Chartboost internal (com.chartboost.sdk.impl.p1): it hands a banner ad its callback.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.callbacks.BannerCallback;

public final class p1 {
    private p1() {
    }

    public static void a(BannerCallback callback, Banner ad) {
        ad.callback = callback;
    }
}
