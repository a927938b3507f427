// Stand-in for com.applovin.impl.p5 of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.impl;

public class p5 {

}
