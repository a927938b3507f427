// Stand-in for Unity Ads' bidding signals (com.unity3d.services.ads.gmascar.models.BiddingSignals).
package com.unity3d.services.ads.gmascar.models;

public final class BiddingSignals {
}
