// Stand-in for Firebase's heartbeat storage (HeartBeatInfoStorage, compiled into the app under
// this name): the heartbeats kept in memory until they are flushed into a header.
package com.ixvonix.lib;

import java.util.ArrayList;

public final class HeartbeatController {
    private final ArrayList<HeartbeatEntry> entries = new ArrayList<>();

    public synchronized ArrayList<HeartbeatEntry> getEntries() {
        return new ArrayList<>(entries);
    }

    public synchronized void flush() {
        entries.clear();
    }
}
