// Stand-in for com.applovin.impl.mediation.e of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.impl.mediation;

public final class e {
    /** Passes an adapter's init status on; the stand-in network needs no init, so nothing is held. */
    public static void b(com.applovin.impl.fi adapter, com.applovin.mediation.adapter.MaxAdapter.InitializationStatus status, String message) {}
}
