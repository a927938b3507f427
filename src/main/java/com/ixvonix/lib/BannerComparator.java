/*
 * Sorts in ascending order of type; equal types compare as equal, so a stable sort keeps their
 * order.
 */
package com.ixvonix.lib;

import java.util.Comparator;

/** Orders the library's banners by their type (the reference banner, type -1, first). */
public final class BannerComparator<T extends BannerItem> implements Comparator<T> {
    @Override
    public int compare(T a, T b) {
        // Integer.compare instead of subtraction, so no pair of types can overflow the result.
        return Integer.compare(a.bannerInfo.type, b.bannerInfo.type);
    }
}
