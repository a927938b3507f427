// Stand-in for com.applovin.impl.sdk.network.b of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.impl.sdk.network;

public class b {
    /** Sends a postback: with no network here, it reports a failure to its listener. */
    public static void e(b service, d request, com.applovin.sdk.AppLovinPostbackListener listener) {
        if (listener != null) listener.onPostbackFailure(request == null ? null : request.getUrl(), -1009);
    }
}
