// Stand-in for io.bidmachine.BidMachineFetcher of the BidMachine SDK: a plain local replacement with only the members the app calls.
package io.bidmachine;

import java.util.HashMap;
import java.util.Map;

public final class BidMachineFetcher {
    private static final Map<String, AdRequest> fetched = new HashMap<>();

    private BidMachineFetcher() {
    }

    /** Stores the request under a new id and returns the id. */
    public static Object b(AdRequest request) {
        String id = String.valueOf(System.identityHashCode(request));
        fetched.put(id, request);
        return id;
    }

    /** Removes the request from the store and returns it. */
    public static Object c(AdRequest request) {
        fetched.values().remove(request);
        return request;
    }
}
