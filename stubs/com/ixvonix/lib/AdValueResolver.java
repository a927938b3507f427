// Stand-in for a BidMachine SDK internal value of a request (compiled into the app under this
// name): the fourth of the request's lazily read values, its placement id with its price floor.
package com.ixvonix.lib;

public final class AdValueResolver {
    private AdValueResolver() {
    }

    public static Object resolve(io.bidmachine.a request) {
        return request.placementId + ":" + request.priceFloor;
    }
}
