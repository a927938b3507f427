/*
 * Both methods return the same interface, so trims can be chained on one sequence.
 */
package com.ixvonix.lib;

import kotlin.sequences.Sequence;

/** A sequence that can drop its first items, or keep only those before an index, without copying. */
public interface TrimmableSequence extends Sequence {
    TrimmableSequence dropFirst(int n);

    TrimmableSequence sliceFrom(int startIndex);
}
