/*
 * A shared, stateless list iterator that always sits at the start of an empty list. Every read
 * reports that there is no element, and every change is refused.
 */
package com.ixvonix.lib;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/** The iterator of an empty collection. */
public final class EmptyItemIterator implements ListIterator {
    /**
     * Having no state, one instance serves every empty list.
     */
    public static final EmptyItemIterator INSTANCE = new EmptyItemIterator();

    private EmptyItemIterator() {
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        // Throws rather than returning null, as ListIterator requires when hasNext is false.
        throw new NoSuchElementException();
    }

    @Override
    public boolean hasPrevious() {
        return false;
    }

    @Override
    public Object previous() {
        throw new NoSuchElementException();
    }

    @Override
    public int nextIndex() {
        // Index 0 for next and -1 for previous are the start positions of any list; for an empty
        // list the start is also the end.
        return 0;
    }

    @Override
    public int previousIndex() {
        return -1;
    }

    @Override
    public void remove() {
        // remove, set and add all throw, so the iterator suits read-only empty collections.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void set(Object o) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void add(Object o) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
