// Stand-in for Chartboost's rewarded ad (com.chartboost.sdk.ads.Rewarded): it holds the callback it is handed.
package com.chartboost.sdk.ads;

import com.chartboost.sdk.callbacks.RewardedCallback;

public class Rewarded {
    public RewardedCallback callback;
}
