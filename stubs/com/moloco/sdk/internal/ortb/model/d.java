// Stand-in for com.moloco.sdk.internal.ortb.model.d of the Moloco SDK: no network; only the members that the app's code uses.
package com.moloco.sdk.internal.ortb.model;

public final class d {
    // An OpenRTB bid response.
    private final java.util.List<p> seatBids;

    public d(java.util.List<p> seatBids) { this.seatBids = seatBids; }

    public java.util.List<p> b() { return seatBids; }
}
