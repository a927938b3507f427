// Stand-in for androidx.collection's package-private MapCollections (compiled into the app under
// this name): a collection read by index, and the inner iterator that walks it from 0 to size.
package com.ixvonix.lib;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class IndexedCollection<K, V> {
    public abstract int size();

    public abstract Object itemAt(int index);

    /**
     * remove throws here, unlike the MapCollections iterator, which removes the item last
     * returned.
     */
    public abstract class IndexIterator<T> implements Iterator<T> {
        private int index;

        public abstract T getItem(int index);

        @Override
        public boolean hasNext() {
            return index < size();
        }

        @Override
        public T next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            return getItem(index++);
        }
    }
}
