// Stand-in for com.applovin.sdk.AppLovinMediationProvider of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.sdk;

public final class AppLovinMediationProvider {
    public static final String MAX = "max";
}
