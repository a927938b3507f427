// Stand-in for BidMachine's provider of an internal network ad (compiled into the app under this
// name): the ad it provides is the blank internal ad it is handed.
package com.ixvonix.lib;

import io.bidmachine.ads.networks.gam_dynamic.InternalAd;

public final class InternalAdProvider {
    public static Object provide(InternalAdProvider provider, InternalAd internalAd) {
        return internalAd;
    }
}
