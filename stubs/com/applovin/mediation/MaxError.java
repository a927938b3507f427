// Stand-in for com.applovin.mediation.MaxError of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
