// Stand-in for com.applovin.mediation.MaxAdRevenueListener of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
