// Stand-in for the Google datatransport runtime's LogEventDropped, compiled into the app under this name:
// why events were dropped.
package com.ixvonix.lib;

public final class DroppedEvents {
    private DroppedEvents() {
    }

    public enum Reason {
        REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR
    }
}
