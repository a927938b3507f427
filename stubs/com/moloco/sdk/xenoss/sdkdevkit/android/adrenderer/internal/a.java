// Stand-in for com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.a of the Moloco SDK: no network; only the members that the app's code uses.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

public final class a {
    /** Runs when an ad's view is already attached: the stand-in has nothing to start. */
    public static void b(android.view.View view) {}
}
