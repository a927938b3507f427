// Stand-in for BidMachine's network ad unit mapping (compiled into the app under this name): the ad
// unit as it is handed on.
package com.ixvonix.lib;

import io.bidmachine.NetworkAdUnit;

public final class AdUnitMapper {
    private AdUnitMapper() {
    }

    public static Object mapAdUnit(NetworkAdUnit adUnit) {
        return adUnit;
    }
}
