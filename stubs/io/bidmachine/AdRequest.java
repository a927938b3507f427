// Stand-in for io.bidmachine.AdRequest of the BidMachine SDK: a plain local replacement with only the members the app calls.
package io.bidmachine;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import io.bidmachine.utils.lazy.LazyValue;

public class AdRequest {
    private final Map<String, Double> priceFloors = new HashMap<>();
    private LazyValue<?> lazyValue;

    /** The request's id, read from the internal holder. */
    public static Object f(a source) {
        return source.placementId;
    }

    /** Keeps the lazy value and returns it. */
    public static Object g(AdRequest request, LazyValue value) {
        request.lazyValue = value;
        return value;
    }

    /** A price floor entry. */
    public static Object b(String id, Double price) {
        return new AbstractMap.SimpleEntry<>(id, price);
    }
}
