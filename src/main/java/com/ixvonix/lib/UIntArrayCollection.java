/*
 * Presents an int array as a read-only Collection of UInt, boxing elements on the way out and
 * unboxing arguments on the way in. Queries such as size, isEmpty, contains, containsAll,
 * iteration and toArray read the backing array directly, while every mutating method, including
 * the iterator's remove, throws UnsupportedOperationException. The nested iterator walks the same
 * array by index.
 */
package com.ixvonix.lib;

import kotlin.UInt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

public final class UIntArrayCollection implements Collection<UInt>, KMappedMarker {

    @NotNull
    public final int[] storage;

    public UIntArrayCollection(int[] storage) {
        this.storage = storage;
    }

    @Override // java.util.Collection
    public final /* bridge */ boolean add(UInt element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean addAll(Collection<? extends UInt> collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean contains(Object element) {
        // Anything that is not a UInt is reported absent, including null and a plain Integer with
        // the same bits.
        if (!(element instanceof UInt)) {
            return false;
        }
        // Unboxes to the raw int and scans linearly. Unsigned values above Integer.MAX_VALUE are
        // stored as negative ints, so matching on raw bits is exact.
        return ArraysKt.contains(this.storage, UIntBoxing.unboxUInt(element));
    }

    @Override // java.util.Collection
    public final boolean containsAll(@NotNull Collection<? extends Object> collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        int[] values = this.storage;
        boolean result = true;
        // An empty argument collection skips the loop and leaves result true.
        if (!collection.isEmpty()) {
            Iterator<?> it = collection.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                // Each element must be a UInt found in the array, and the first non-UInt or
                // missing value ends the loop with false. Example: with storage {1, 2} and
                // elements [1u, 3u], 1u passes and 3u returns false.
                if (next instanceof UInt) {
                    if (ArraysKt.contains(values, UIntBoxing.unboxUInt(next))) {
                        continue;
                    }
                }
                result = false;
                break;
            }
        }
        return result;
    }

    public final boolean equals(Object other) {
        return (other instanceof UIntArrayCollection) && Intrinsics.areEqual(this.storage, ((UIntArrayCollection) other).storage);
    }

    public final int hashCode() {
        // The hash follows the element values, so arrays with the same contents hash alike.
        return Arrays.hashCode(this.storage);
    }

    @Override // java.util.Collection
    public final boolean isEmpty() {
        return this.storage.length == 0;
    }

    @Override // java.util.Collection, java.lang.Iterable
    @NotNull
    public final Iterator<UInt> iterator() {
        return new UIntArrayIterator(this.storage);
    }

    @Override // java.util.Collection
    public final /* bridge */ boolean remove(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean removeAll(Collection<? extends Object> collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean retainAll(Collection<? extends Object> collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final int size() {
        // Equals the array length, with duplicate values counted once per occurrence.
        return this.storage.length;
    }

    @Override // java.util.Collection
    @NotNull
    public final Object[] toArray() {
        // Kotlin's helper sizes the result from size() and fills it through iterator(), so the
        // elements come out as boxed UInt.
        return CollectionToArray.toArray(this);
    }

    @NotNull
    public final String toString() {
        // Prints the raw signed ints, so an unsigned value above Integer.MAX_VALUE appears
        // negative.
        return "UIntArray(storage=" + Arrays.toString(this.storage) + ')';
    }

    @Override // java.util.Collection
    @NotNull
    public final <T> T[] toArray(@NotNull T[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return (T[]) CollectionToArray.toArray(this, array);
    }

    /**
     * Forward-only cursor: index is the next position to read, starting at 0 and ending at the
     * array length.
     */
    public static final class UIntArrayIterator implements Iterator<UInt>, KMappedMarker {

        @NotNull
        public final int[] array;
        public int index;

        public UIntArrayIterator(@NotNull int[] array) {
            Intrinsics.checkNotNullParameter(array, "array");
            this.array = array;
        }

        @Override // java.util.Iterator
        public final boolean hasNext() {
            return this.index < this.array.length;
        }

        @Override // java.util.Iterator
        public final UInt next() {
            int i = this.index;
            int[] values = this.array;
            // Past the end, this throws NoSuchElementException carrying the current index; for
            // example, a third next() on a two-element array reports 2.
            if (i < values.length) {
                this.index = i + 1;
                // Boxes the raw bits as a UInt, so a stored -1 comes out as the largest unsigned
                // value.
                return (UInt) UIntBoxing.boxUInt(values[i]);
            }
            throw new NoSuchElementException(String.valueOf(this.index));
        }

        @Override // java.util.Iterator
        public final void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
