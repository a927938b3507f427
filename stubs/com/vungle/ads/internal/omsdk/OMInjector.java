// Stand-in for com.vungle.ads.internal.omsdk.OMInjector of the Vungle (Liftoff) SDK: no network; only the members that the app's code uses.
package com.vungle.ads.internal.omsdk;

public class OMInjector {
    public boolean injected;

    public static void a(OMInjector injector) { injector.injected = true; }
}
