/*
 * Drives a lazy iterator through a small state machine. hasNext asks computeNext for one element
 * and caches it, and next hands it out and resets the state. Each element is computed once,
 * however often hasNext is called.
 */
package com.ixvonix.lib;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator whose next element is computed on demand by {@link #computeNext()}. A subclass sets
 * {@link #state} to 3 when no elements are left (the value it then returns is ignored).
 */
public abstract class AbstractFilterIterator<T> implements Iterator<T> {
    /** 0: the next element is not computed yet; 1: it is ready; 2: it is being computed; 3: done. */
    public int state;
    private T next;

    public abstract T computeNext();

    @Override
    public final boolean hasNext() {
        // State 2 here means computeNext called hasNext on the same iterator, which would recurse.
        if (state == 2) {
            throw new IllegalStateException();
        }
        if (state == 1) {
            return true;
        }
        if (state == 3) {
            return false;
        }
        state = 2;
        next = computeNext();
        if (state == 3) {
            // Cleared so the iterator keeps no reference to the ignored value.
            next = null;
            return false;
        }
        state = 1;
        return true;
    }

    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Back to 0, so the following hasNext computes a fresh element.
        state = 0;
        T result = next;
        next = null;
        return result;
    }
}
