// Stand-in for Chartboost's banner ad callback (com.chartboost.sdk.callbacks.BannerCallback).
package com.chartboost.sdk.callbacks;

public interface BannerCallback {
}
