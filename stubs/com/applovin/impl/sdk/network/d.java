// Stand-in for com.applovin.impl.sdk.network.d of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.impl.sdk.network;

public class d {
    private final String url;

    public d(String url) { this.url = url; }

    public String getUrl() { return url; }
}
