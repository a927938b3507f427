// Stand-in for com.applovin.impl.j0 of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.impl;

public final class j0 implements j8 {
    public static j8[] c() { return new j8[] {new j0()}; }
}
