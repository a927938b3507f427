/*
 * Sorts gifs by gif type in ascending order and breaks ties with the natural order of their ids.
 */
package com.ixvonix.lib;

import com.norsalix.art.model.GifInfo;

import java.util.Comparator;

/** Orders the library's gifs by their type, then by id. */
public final class GifInfoComparator<T extends GifInfo> implements Comparator<T> {
    @Override
    public int compare(T a, T b) {
        // Integer.compare avoids the overflow a subtraction could hit; with types 2 and 1 the
        // type-1 gif comes first.
        int byType = Integer.compare(a.getGifType(), b.getGifType());
        return byType != 0 ? byType : a.getId().compareTo(b.getId());
    }
}
