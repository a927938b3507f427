// Stand-in for Chartboost's rewarded ad callback (com.chartboost.sdk.callbacks.RewardedCallback).
package com.chartboost.sdk.callbacks;

public interface RewardedCallback {
}
