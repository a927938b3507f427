// Stand-in for BidMachine's GAM dynamic network ad factory (compiled into the app under this name):
// the ad made for a network ad unit is the blank internal ad it is handed.
package com.ixvonix.lib;

import io.bidmachine.NetworkAdUnit;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;

public final class GamDynamicAdFactory {
    public static Object createAd(GamDynamicAdFactory factory, NetworkAdUnit networkAdUnit, InternalAd internalAd) {
        return internalAd;
    }
}
