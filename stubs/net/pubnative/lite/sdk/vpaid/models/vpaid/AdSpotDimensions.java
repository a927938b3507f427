// Stand-in for HyBid's ad spot size (net.pubnative.lite.sdk.vpaid.models.vpaid.AdSpotDimensions).
package net.pubnative.lite.sdk.vpaid.models.vpaid;

public class AdSpotDimensions {
    public final int width;
    public final int height;

    public AdSpotDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
