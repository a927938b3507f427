/*
 * Singleton comparator that sorts Comparables in descending order by swapping the arguments.
 */
package com.ixvonix.lib;

import java.util.Comparator;

import org.jetbrains.annotations.NotNull;

/** Orders Comparables against their own order; its reverse is {@link NaturalOrderComparator}. */
public final class ReverseOrderComparator implements Comparator {
    @NotNull
    public static final ReverseOrderComparator INSTANCE = new ReverseOrderComparator();

    @Override
    public final int compare(Object left, Object right) {
        // Example: compare(1, 2) returns 2.compareTo(1), a positive number, so 2 sorts before 1; a
        // null or non-Comparable argument throws.
        return ((Comparable) right).compareTo(left);
    }

    @Override
    @NotNull
    public final Comparator reversed() {
        return NaturalOrderComparator.INSTANCE;
    }
}
