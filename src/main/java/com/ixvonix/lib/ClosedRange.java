/*
 * Describes a range of comparable values by its start and inclusive end.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public interface ClosedRange<T extends Comparable<? super T>> {
    @NotNull
    T getEndInclusive();

    @NotNull
    T getStart();
}
