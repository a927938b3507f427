// Stand-in for com.applovin.impl.of of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.impl;

public final class of implements j8 {
    public static j8[] h() { return new j8[] {new of()}; }
}
