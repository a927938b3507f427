// Stand-in for com.applovin.sdk.AppLovinSdkConfiguration of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {

}
