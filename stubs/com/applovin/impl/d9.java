// Stand-in for com.applovin.impl.d9 of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.impl;

public final class d9 implements j8 {
    public static j8[] e() { return new j8[] {new d9()}; }
}
