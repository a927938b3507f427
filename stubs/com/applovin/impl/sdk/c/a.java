// Stand-in for com.applovin.impl.sdk.c.a of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.impl.sdk.c;

public class a {

}
