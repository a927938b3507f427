// Stand-in for com.applovin.impl.sdk.g.b of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.impl.sdk.g;

public class b {

}
