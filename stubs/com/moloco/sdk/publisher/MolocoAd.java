// Stand-in for com.moloco.sdk.publisher.MolocoAd of the Moloco SDK: no network; only the members that the app's code uses.
package com.moloco.sdk.publisher;

public final class MolocoAd {
    private final String adUnitId;

    public MolocoAd(String adUnitId) { this.adUnitId = adUnitId; }

    public String getAdUnitId() { return adUnitId; }
}
