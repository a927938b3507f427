/*
 * One operation: add count to the tally kept under a name, returning an int.
 */
package com.ixvonix.lib;

/** Counts of the metrics records by name, kept in memory. */
public interface MetricsCache {
    int increment(String name, int count);
}
