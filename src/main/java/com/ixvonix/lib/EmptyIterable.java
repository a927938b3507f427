/*
 * dropFirst and sliceFrom ignore their argument and return this same shared instance, and iterator
 * hands out one shared iterator object, so no call here allocates.
 */
package com.ixvonix.lib;

import java.util.Iterator;

import kotlin.sequences.Sequence;

import org.jetbrains.annotations.NotNull;

public final class EmptyIterable implements TrimmableSequence, Sequence {

    @NotNull
    public static final EmptyIterable instance = new EmptyIterable();

    @Override
    public final TrimmableSequence dropFirst(int n) {
        return instance;
    }

    @Override
    public final TrimmableSequence sliceFrom(int startIndex) {
        return instance;
    }

    @Override
    @NotNull
    public final Iterator iterator() {
        return EmptyItemIterator.INSTANCE;
    }
}
