// Stand-in for com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.q of the Moloco SDK: no network; only the members that the app's code uses.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model;

public final class q {
    // A MediaFile of a VAST document.
}
