// Stand-in for com.applovin.impl.fi of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.impl;

public class fi {

}
