/*
 * Sorts BadgeInfo items; any other element type throws ClassCastException on the casts.
 */
package com.ixvonix.lib;

import java.util.Comparator;

public final class BadgePriorityComparator<T> implements Comparator {
    // Orders badges by priority, highest first.
    @Override
    public final int compare(Object first, Object second) {
        // Passing second before first reverses the order that ActivityChecks.compare gives.
        return ActivityChecks.compare(((BadgeInfo)second).priority, ((BadgeInfo)first).priority);
    }
}
