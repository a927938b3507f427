// Stand-in for Guava's internal union view of two sets (Sets.union): first set b, then those
// elements of c that b lacks.
package com.google.common.collect;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class q<E> extends java.util.AbstractSet<E> {
    public final Set<E> b;
    public final Set<E> c;

    public q(Set<E> b, Set<E> c) {
        this.b = b;
        this.c = c;
    }

    @Override
    public Iterator<E> iterator() {
        // Copies both sets at call time, where Guava's union view iterates them lazily.
        LinkedHashSet<E> all = new LinkedHashSet<>(b);
        all.addAll(c);
        return java.util.Collections.unmodifiableSet(all).iterator();
    }

    @Override
    public int size() {
        int n = b.size();
        for (E e : c) {
            if (!b.contains(e)) {
                n++;
            }
        }
        return n;
    }

    @Override
    public boolean contains(Object o) {
        return b.contains(o) || c.contains(o);
    }
}
