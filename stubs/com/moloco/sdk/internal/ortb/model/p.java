// Stand-in for com.moloco.sdk.internal.ortb.model.p of the Moloco SDK: no network; only the members that the app's code uses.
package com.moloco.sdk.internal.ortb.model;

public final class p {
    // A seat bid of an OpenRTB bid response.
    private final java.util.List<b> bids;

    public p(java.util.List<b> bids) { this.bids = bids; }

    public java.util.List<b> b() { return bids; }
}
