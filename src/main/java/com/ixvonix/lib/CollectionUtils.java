/*
 * Static forwarders to kotlin.collections for Java callers. Each returns what the Kotlin function
 * returns, with the arguments reordered where an index or selector is taken first. copyToList and
 * toList give the same result. The List and Iterable overloads of first and firstOrNull differ
 * only in the type they accept.
 */
package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;

/**
 * Kotlin's collection functions (kotlin.collections) as compiled Kotlin code calls them, under the
 * names and argument orders its callers use: an index or a selector comes before the collection.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    // The element at index, or null when index is outside the list.
    public static <T> T getOrNull(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static <T> T first(List<? extends T> list) {
        // Throws NoSuchElementException on an empty list, where firstOrNull returns null instead.
        return CollectionsKt.first(list);
    }

    public static <T> T first(Iterable<? extends T> items) {
        return CollectionsKt.first(items);
    }

    public static <T> T firstOrNull(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T> T firstOrNull(Iterable<? extends T> items) {
        return CollectionsKt.firstOrNull(items);
    }

    public static <T> T lastOrNull(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }

    public static int lastIndex(List<?> list) {
        // Size minus one, so -1 for an empty list.
        return CollectionsKt.getLastIndex(list);
    }

    public static <T> boolean contains(Iterable<? extends T> items, T element) {
        return CollectionsKt.contains(items, element);
    }

    public static <T> List<T> toList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    public static <T> List<T> toList(T[] items) {
        return ArraysKt.toList(items);
    }

    public static <T> List<T> copyToList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    public static <T> ArrayList<T> asArrayList(Iterable<? extends T> items) {
        // toCollection adds every item to the new ArrayList and returns that same list, so the
        // cast always holds.
        return (ArrayList<T>) CollectionsKt.toCollection(items, new ArrayList<T>());
    }

    public static <T> List<T> toMutableList(Collection<? extends T> items) {
        return CollectionsKt.toMutableList(items);
    }

    public static <T> Set<T> toMutableSet(Iterable<? extends T> items) {
        return CollectionsKt.toMutableSet(items);
    }

    public static <T> List<T> sortedWith(Comparator<? super T> comparator, Iterable<? extends T> items) {
        // A stable sort into a new list: elements the comparator calls equal keep their input
        // order.
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static <T> List<T> shuffled(Iterable<? extends T> items) {
        return CollectionsKt.shuffled(items);
    }

    public static <T, K> List<T> distinctBy(Function1<? super T, ? extends K> selector, Iterable<? extends T> items) {
        // Keeps the first element for each selector key, in input order.
        return CollectionsKt.distinctBy(items, selector);
    }

    public static <T> T randomOrNull(Collection<? extends T> items, Random random) {
        // Null for an empty collection; otherwise one element picked with the given Random.
        return CollectionsKt.randomOrNull(items, random);
    }

    // The expected size of a result built from items: its size when it is a Collection, else
    // defaultSize.
    public static int collectionSizeOrDefault(Iterable<?> items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }

    /**
     * joinToString with Kotlin's defaults for each part whose bit in mask is set (or that is null):
     * 1 separator ", ", 2 prefix "", 4 postfix "", 32 transform (toString of each element).
     */
    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        // A limit of -1 means no truncation, so the "..." is never used. For example, mask 1 with
        // separator " | " still joins with ", ", and mask 0 with a null prefix uses "".
        return CollectionsKt.joinToString(items,
                (mask & 1) != 0 || separator == null ? ", " : separator,
                (mask & 2) != 0 || prefix == null ? "" : prefix,
                (mask & 4) != 0 || postfix == null ? "" : postfix,
                -1, "...",
                (mask & 32) != 0 ? null : transform);
    }
}
