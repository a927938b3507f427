// Stand-in for com.applovin.mediation.MaxAd of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    MaxAdFormat getFormat();

    double getRevenue();

    String getNetworkName();
}
