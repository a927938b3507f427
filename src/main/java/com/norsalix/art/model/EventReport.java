/*
 * Collects per-key view and tap counts in one map for upload; the getter hands out the live map,
 * so callers update counts in place and clear() empties that same map.
 */
package com.norsalix.art.model;

import java.util.HashMap;

/** The views and taps per picture that the app uploads to the server now and then (Gson). */
public class EventReport {
    private final HashMap<String, ReportEventItem> events = new HashMap<>();

    public HashMap<String, ReportEventItem> getEvents() { return events; }

    public void clear() { events.clear(); }

    @Override
    public String toString() { return "EventReport(events=" + events.size() + ")"; }
}
