// Stand-in for Firebase's heartbeat result (HeartBeatResult, compiled into the app under this
// name): a user agent and the dates it was seen on.
package com.ixvonix.lib;

import java.util.List;

public final class HeartbeatEntry {
    private final String agent;
    private final List<String> dates;

    public HeartbeatEntry(String agent, List<String> dates) {
        this.agent = agent;
        this.dates = dates;
    }

    public String getAgent() {
        return agent;
    }

    public List<String> getDates() {
        return dates;
    }
}
