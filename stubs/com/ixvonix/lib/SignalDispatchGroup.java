// Stand-in for Unity Ads' dispatch group (compiled into the app under this name): counts the signals
// still being made.
package com.ixvonix.lib;

public class SignalDispatchGroup {
    private int pending;

    public synchronized void enter() {
        pending++;
    }

    public synchronized void leave() {
        // Unlike Unity Ads, zero triggers no callback.
        if (pending > 0) {
            pending--;
        }
    }

    public synchronized int getPending() {
        return pending;
    }
}
