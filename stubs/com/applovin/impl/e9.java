// Stand-in for com.applovin.impl.e9 of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.impl;

public class e9 {

}
