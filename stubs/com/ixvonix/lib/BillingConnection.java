// Stand-in for Play Billing's service connection (compiled into the app under this name): keeps
// the diagnostic events recorded about it.
package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.List;

public class BillingConnection {
    private final List<BillingEventFactory.Event> events = new ArrayList<>();

    public synchronized void recordEvent(BillingEventFactory.Event event) {
        events.add(event);
    }

    public synchronized List<BillingEventFactory.Event> getEvents() {
        return new ArrayList<>(events);
    }
}
