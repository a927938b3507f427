// Stand-in for io.bidmachine.analytics.entity.Event of the BidMachine SDK: a plain local replacement with only the members the app calls.
package io.bidmachine.analytics.entity;

public class Event {
    public final String name;

    public Event(String name) {
        this.name = name;
    }
}
