// Stand-in for com.applovin.mediation.MaxDebuggerAdUnitDetailActivity of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.mediation;

public class MaxDebuggerAdUnitDetailActivity extends android.app.Activity {

}
