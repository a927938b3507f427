// Stand-in for com.applovin.sdk.AppLovinAdLoadListener of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
