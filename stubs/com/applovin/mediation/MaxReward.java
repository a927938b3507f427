// Stand-in for com.applovin.mediation.MaxReward of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.mediation;

public interface MaxReward {
    String getLabel();

    int getAmount();
}
