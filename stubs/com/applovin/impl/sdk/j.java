// Stand-in for com.applovin.impl.sdk.j of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.impl.sdk;

public class j {
    /** The SDK core: its initialisation reports success. */
    public static void q(j sdk, com.applovin.sdk.AppLovinSdk.SdkInitializationListener listener) {
        if (listener != null) listener.onSdkInitialized(new com.applovin.sdk.AppLovinSdkConfiguration());
    }
}
