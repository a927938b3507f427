// Stand-in for com.applovin.impl.sdk.l of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.impl.sdk;

public class l {
    public com.applovin.impl.sdk.ad.b ad;

    public static void a(l holder, com.applovin.impl.sdk.ad.b ad, android.content.Context context) { holder.ad = ad; }
}
