/*
 * Lazily yields every element of the collection in q's field b, then each element of the
 * collection in field c that b does not contain. AbstractFilterIterator calls computeNext to fetch
 * each element, and the null return together with state 3 ends the sequence.
 */
package com.ixvonix.lib;

import java.util.Iterator;

public final class DifferenceIterator extends AbstractFilterIterator<Object> {
    public final com.google.common.collect.q difference;
    public final Iterator<Object> firstIterator;
    public final Iterator<Object> secondIterator;

    /**
     * Both iterators are taken here, so b and c are walked as they stand while iteration runs.
     */
    public DifferenceIterator(com.google.common.collect.q qVar) {
        this.difference = qVar;
        this.firstIterator = qVar.b.iterator();
        this.secondIterator = qVar.c.iterator();
    }

    @Override
    public final Object computeNext() {
        // Elements of b are returned without any check.
        if (this.firstIterator.hasNext()) {
            return this.firstIterator.next();
        }
        // Elements of the second set that are already in the first one are skipped.
        while (this.secondIterator.hasNext()) {
            Object next = this.secondIterator.next();
            // Calls b.contains once per element of c, so the cost per element depends on b's
            // lookup.
            if (!this.difference.b.contains(next)) {
                return next;
            }
        }
        // No elements left.
        this.state = 3;
        return null;
    }
}
