// Stand-in for com.vungle.ads.internal.VungleInitializer of the Vungle (Liftoff) SDK: no network; only the members that the app's code uses.
package com.vungle.ads.internal;

public class VungleInitializer {
    // The SDK's initialiser: with no network it has nothing to fetch and counts as initialised.
    public boolean initialized;
    public com.vungle.ads.VungleError lastError;

    public static void c(VungleInitializer initializer) { initializer.initialized = true; }

    public static void a(VungleInitializer initializer, com.vungle.ads.VungleError error) { initializer.lastError = error; }
}
