// Stand-in for com.applovin.sdk.AppLovinAdRewardListener of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.sdk;

public interface AppLovinAdRewardListener {
    void userRewardVerified(AppLovinAd ad, java.util.Map<String, String> response);
}
