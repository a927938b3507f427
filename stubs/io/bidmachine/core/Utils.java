// Stand-in for io.bidmachine.core.Utils of the BidMachine SDK: a plain local replacement with only the members the app calls.
package io.bidmachine.core;

public final class Utils {
    private Utils() {
    }

    /** A new empty map of values. */
    public static Object a() {
        return new java.util.HashMap<String, Object>();
    }
}
