// Stand-in for com.applovin.mediation.MaxAdViewAdListener of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
