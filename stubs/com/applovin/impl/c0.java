// Stand-in for com.applovin.impl.c0 of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.impl;

public final class c0 {
    /** Opens an ad unit's detail in the mediation debugger: the stand-in has no debugger to show. */
    public static void b(z item, com.applovin.impl.sdk.j sdk, com.applovin.mediation.MaxDebuggerAdUnitDetailActivity activity) {}
}
