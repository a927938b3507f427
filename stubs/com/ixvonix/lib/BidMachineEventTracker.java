// Stand-in for BidMachine analytics' internal event tracker (its own name is lost to
// obfuscation): keeps the events it is handed.
package com.ixvonix.lib;

import io.bidmachine.analytics.entity.Event;

import java.util.ArrayList;
import java.util.List;

public final class BidMachineEventTracker {
    private final List<Event> events = new ArrayList<>();

    public static void trackEvent(BidMachineEventTracker tracker, Event event) {
        synchronized (tracker.events) {
            tracker.events.add(event);
        }
    }
}
