// Stand-in for Chartboost's banner ad (com.chartboost.sdk.ads.Banner): it holds the callback it is handed.
package com.chartboost.sdk.ads;

import com.chartboost.sdk.callbacks.BannerCallback;

public class Banner {
    public BannerCallback callback;
}
