/*
 * An immutable event record: the constructor sets all four fields once, and Gson serializes the
 * private fields directly.
 */
package com.norsalix.art.model;

/** One analytics event sent to the server as it happens (Gson). */
public class ReportEvent {
    private final String name;
    private final String params;
    /** Seconds since the epoch. */
    private final long time;
    private final String deviceId;

    public ReportEvent(String name, String params, long time, String deviceId) {
        this.name = name;
        this.params = params;
        // Callers must pass seconds, not milliseconds, to match the field's unit.
        this.time = time;
        this.deviceId = deviceId;
    }

    public String getName() { return name; }
    public String getParams() { return params; }
    public long getTime() { return time; }
    public String getDeviceId() { return deviceId; }
}
