// Stand-in for com.applovin.impl.cp of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.impl;

public final class cp implements j8 {
    public static j8[] e() { return new j8[] {new cp()}; }
}
