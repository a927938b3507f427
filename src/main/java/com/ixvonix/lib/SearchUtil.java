/*
 * Finds floor positions in a list sorted in ascending natural order, building on
 * Collections.binarySearch.
 */
package com.ixvonix.lib;

import java.util.Collections;
import java.util.List;

/**
 * Searches in sorted lists.
 */
public final class SearchUtil {
    public static final int DEFAULT_INDEX = 0;

    private SearchUtil() {
    }

    /**
     * The index of the last element at or below value (the last of equal ones). When every element
     * is above value this is -1, or 0 when stayInBounds is set.
     */
    public static <T extends Comparable<? super T>> int floorIndex(List<T> list, T value, boolean stayInBounds) {
        int index = Collections.binarySearch(list, value);
        if (index < 0) {
            // A miss returns -(insertion point) - 1, which becomes insertion point - 1: for [1, 3,
            // 5] and 4, -3 turns into 1, the index of 3.
            index = -(index + 2);
        } else {
            // binarySearch may land on any of several equal elements, so step right to the last
            // one.
            while (index + 1 < list.size() && list.get(index + 1).compareTo(value) == 0) {
                index++;
            }
        }
        return stayInBounds ? Math.max(0, index) : index;
    }
}
