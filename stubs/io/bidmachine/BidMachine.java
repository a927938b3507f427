// Stand-in for io.bidmachine.BidMachine of the BidMachine SDK: a plain local replacement with only the members the app calls.
package io.bidmachine;

import java.util.HashMap;
import java.util.Map;

public final class BidMachine {
    private static final Map<String, Boolean> flags = new HashMap<>();

    private BidMachine() {
    }

    /** Keeps a named flag and returns it. */
    public static Object a(String key, boolean value) {
        flags.put(key, value);
        return value;
    }
}
