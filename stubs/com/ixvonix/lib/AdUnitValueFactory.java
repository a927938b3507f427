// Stand-in for a BidMachine SDK internal factory (compiled into the app under this name): the
// value of a network's ad unit, its network name.
package com.ixvonix.lib;

import io.bidmachine.NetworkAdUnit;

public final class AdUnitValueFactory {
    private AdUnitValueFactory() {
    }

    public static Object create(NetworkAdUnit adUnit) {
        return adUnit.getNetworkName();
    }
}
