/*
 * Keeps a running total per metric name in a concurrent map.
 */
package com.ixvonix.lib;

import java.util.concurrent.ConcurrentHashMap;

/** Counts the metrics records by name in memory. */
public final class DefaultMetricsCache implements MetricsCache {
    private final ConcurrentHashMap<String, Integer> counts = new ConcurrentHashMap<>();

    @Override
    public int increment(String name, int count) {
        // merge adds atomically and returns the new total. For example, 2 then 3 under one name
        // return 2, then 5.
        return counts.merge(name, count, Integer::sum);
    }
}
