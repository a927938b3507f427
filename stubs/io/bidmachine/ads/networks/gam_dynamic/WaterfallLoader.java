// Stand-in for io.bidmachine.ads.networks.gam_dynamic.WaterfallLoader of the BidMachine SDK: a plain local replacement with only the members the app calls.
package io.bidmachine.ads.networks.gam_dynamic;

import java.util.ArrayList;
import java.util.List;
import io.bidmachine.protobuf.Waterfall;

public class WaterfallLoader {
    private final List<Waterfall.Configuration.AdUnit> tried = new ArrayList<>();

    /** Records the ad unit as tried. */
    public static void c(WaterfallLoader loader, Waterfall.Configuration.AdUnit adUnit) {
        loader.tried.add(adUnit);
    }
}
