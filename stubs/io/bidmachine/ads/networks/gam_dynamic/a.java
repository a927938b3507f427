// Stand-in for io.bidmachine.ads.networks.gam_dynamic.a of the BidMachine SDK: a plain local replacement with only the members the app calls - the internal dynamic-GAM loader.
package io.bidmachine.ads.networks.gam_dynamic;

import java.util.ArrayList;
import java.util.List;

public class a {
    private final List<String> events = new ArrayList<>();
    private long timeoutMs;
    private boolean done;

    /** Marks the loading finished. */
    public static Object a(a loader) {
        loader.done = true;
        return loader;
    }

    /** Whether the loading is finished. */
    public static Object d(a loader) {
        return loader.done;
    }

    /** Records an event name. */
    public static Object f(a loader, String event) {
        loader.events.add(event);
        return event;
    }

    /** Keeps the timeout. */
    public static Object g(a loader, long timeoutMs) {
        loader.timeoutMs = timeoutMs;
        return timeoutMs;
    }
}
