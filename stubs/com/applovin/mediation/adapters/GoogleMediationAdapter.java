// Stand-in for com.applovin.mediation.adapters.GoogleMediationAdapter of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.mediation.adapters;

public class GoogleMediationAdapter implements com.applovin.mediation.adapter.MaxAdapter {
    // The AdMob mediation adapter; its reward callbacks hold the reward they are handed.
    public com.google.android.gms.ads.rewarded.RewardItem lastReward;

    public static void a(GoogleMediationAdapter adapter, String adUnitId, com.google.android.gms.ads.rewarded.RewardItem reward) { adapter.lastReward = reward; }

    public static void c(GoogleMediationAdapter adapter, String adUnitId, com.google.android.gms.ads.rewarded.RewardItem reward) { adapter.lastReward = reward; }
}
