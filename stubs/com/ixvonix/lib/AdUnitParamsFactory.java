// Stand-in for a BidMachine SDK internal factory (compiled into the app under this name): the
// parameters of a network's ad unit, which name only its network here.
package com.ixvonix.lib;

import java.util.Collections;
import java.util.Map;

import io.bidmachine.NetworkAdUnit;

public final class AdUnitParamsFactory {
    private AdUnitParamsFactory() {
    }

    public static Map<String, String> create(NetworkAdUnit adUnit) {
        return Collections.singletonMap("network", adUnit.getNetworkName());
    }
}
