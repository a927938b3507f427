// Stand-in for com.applovin.impl.ii of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.impl;

public final class ii implements j8 {
    public static j8[] c() { return new j8[] {new ii()}; }
}
