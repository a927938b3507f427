// Stand-in for HyBid's VAST processor (net.pubnative.lite.sdk.vpaid.response.VastProcessor): only its
// companion order.
package net.pubnative.lite.sdk.vpaid.response;

import net.pubnative.lite.sdk.vpaid.models.vast.Companion;
import net.pubnative.lite.sdk.vpaid.models.vpaid.AdSpotDimensions;

public final class VastProcessor {
    private VastProcessor() {
    }

    /** Orders companions by how close their area is to the ad spot's, the closest first. */
    public static int a(AdSpotDimensions spot, Companion first, Companion second) {
        long spotArea = (long) spot.width * spot.height;
        long firstGap = Math.abs((long) first.width * first.height - spotArea);
        long secondGap = Math.abs((long) second.width * second.height - spotArea);
        return Long.compare(firstGap, secondGap);
    }
}
