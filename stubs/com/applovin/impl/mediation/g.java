// Stand-in for com.applovin.impl.mediation.g of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.impl.mediation;

public class g {
    public com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters parameters;
    public android.app.Activity activity;

    public static void r(g adapter, com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters parameters, android.app.Activity activity) {
        adapter.parameters = parameters;
        adapter.activity = activity;
    }
}
