/*
 * Immutable wrapper around a single long timestamp that is set at construction.
 */
package com.ixvonix.lib;

public final class TimestampHolder {
    public final long timestamp;

    public TimestampHolder(long j) {
        this.timestamp = j;
    }
}
