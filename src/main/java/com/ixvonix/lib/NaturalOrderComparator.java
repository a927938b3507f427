/*
 * Compares two values by their own compareTo through a shared singleton, and reversed hands back
 * the matching reverse-order singleton.
 */
package com.ixvonix.lib;

import java.util.Comparator;

import org.jetbrains.annotations.NotNull;

public final class NaturalOrderComparator implements Comparator {
    @NotNull
    public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        // Throws ClassCastException if either argument is not Comparable; null arguments fail the
        // checks below instead.
        Comparable first = (Comparable) left;
        Comparable second = (Comparable) right;
        Intrinsics.checkNotNullParameter(first, "a");
        Intrinsics.checkNotNullParameter(second, "b");
        return first.compareTo(second);
    }

    @Override // java.util.Comparator
    @NotNull
    public final Comparator<Comparable<Object>> reversed() {
        // Returns a shared singleton rather than wrapping this comparator, so no object is created
        // per call.
        return (Comparator<Comparable<Object>>) (Comparator) ReverseOrderComparator.INSTANCE;
    }
}
