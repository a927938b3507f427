/*
 * An immutable pair of texts fixed in the constructor; it defines no equals, so two instances
 * holding the same values are not equal.
 */
package com.ixvonix.lib;

/**
 * The last account sync as saved in the preferences: its state ("NONE", "SYNCED", "FAILED", ...)
 * and the time it happened, as text.
 */
public final class SyncStatus {
    public final String state;
    public final String time;

    public SyncStatus(String state, String time) {
        this.state = state;
        this.time = time;
    }
}
