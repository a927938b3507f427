// Stand-in for Amazon APS's bid response (com.amazon.device.ads.DTBAdResponse): a blank bid for the
// sizes that were asked for.
package com.amazon.device.ads;

import java.util.List;

public class DTBAdResponse {
    public final List<DTBAdSize> sizes;

    DTBAdResponse(List<DTBAdSize> sizes) {
        this.sizes = sizes;
    }
}
