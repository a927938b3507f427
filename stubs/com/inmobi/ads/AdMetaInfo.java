// Stand-in for com.inmobi.ads.AdMetaInfo of the InMobi SDK: no network; only the members that the app's code uses.
package com.inmobi.ads;

public final class AdMetaInfo {
    // What a loaded ad tells of itself: the blank ads here carry no bid.
    private final String creativeID;
    private final double bid;

    public AdMetaInfo(String creativeID, double bid) {
        this.creativeID = creativeID;
        this.bid = bid;
    }

    public String getCreativeID() { return creativeID; }

    public double getBid() { return bid; }
}
