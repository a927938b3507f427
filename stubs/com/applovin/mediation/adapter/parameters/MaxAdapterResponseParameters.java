// Stand-in for com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.mediation.adapter.parameters;

public interface MaxAdapterResponseParameters {
    String getThirdPartyAdPlacementId();
}
