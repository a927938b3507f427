// Stand-in for com.applovin.impl.r0 of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.impl;

public final class r0 {
    // Bodies of the player-event lambdas: the stand-in player has no events to forward.
    public static void I(s0.a dispatcher, long value, s0 listener) {}

    public static void O(s0.a dispatcher, boolean flag, s0 listener) {}

    public static void k0(s0.a dispatcher, String value, s0 listener) {}

    public static void y(s0.a dispatcher, boolean flag, int mode, s0 listener) {}
}
