// Stand-in for com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.y of the Moloco SDK: no network; only the members that the app's code uses.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model;

public final class y {
    // A parsed VAST ad.
}
