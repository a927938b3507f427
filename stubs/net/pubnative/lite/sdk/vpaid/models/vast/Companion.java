// Stand-in for HyBid's VAST companion ad (net.pubnative.lite.sdk.vpaid.models.vast.Companion).
package net.pubnative.lite.sdk.vpaid.models.vast;

public class Companion {
    public final int width;
    public final int height;

    public Companion(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
