/*
 * Comparator over EventItem, used by sorting code that reads the ordering from the sign of
 * compare.
 */
package com.ixvonix.lib;

import com.norsalix.art.model.EventItem;

import java.util.Comparator;

/**
 * Compares EventItem objects by their startAt time, latest first.
 * A missing startAt counts as 0.
 */
public final class EventStartTimeComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        long j;
        long j2;
        // obj2's time is read first and goes first to compareValues, which reverses the natural
        // order. An item without startAt becomes 0, so it ties with one whose startAt is 0.
        // Arguments that are not EventItem throw ClassCastException.
        Long startAt = ((EventItem) obj2).getStartAt();
        if (startAt != null) {
            j = startAt.longValue();
        } else {
            j = 0;
        }
        Long startAt2 = ((EventItem) obj).getStartAt();
        if (startAt2 != null) {
            j2 = startAt2.longValue();
        } else {
            j2 = 0;
        }
        return ActivityChecks.compareValues(j, j2);
    }
}
