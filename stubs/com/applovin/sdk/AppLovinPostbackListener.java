// Stand-in for com.applovin.sdk.AppLovinPostbackListener of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.sdk;

public interface AppLovinPostbackListener {
    void onPostbackSuccess(String url);

    void onPostbackFailure(String url, int errorCode);
}
