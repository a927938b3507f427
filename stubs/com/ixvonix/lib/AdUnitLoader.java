// Stand-in for BidMachine's network ad unit loader (compiled into the app under this name): the ad
// it loads for a unit is the blank internal ad it is handed.
package com.ixvonix.lib;

import io.bidmachine.ads.networks.gam_dynamic.InternalAd;

public final class AdUnitLoader {
    public static Object load(AdUnitLoader loader, InternalAd internalAd) {
        return internalAd;
    }
}
