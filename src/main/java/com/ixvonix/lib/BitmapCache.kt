/*
 * get answers null for a key that holds nothing; set stores the bitmap with its extras and a size
 * the caller gives.
 */
package com.ixvonix.lib

import android.graphics.Bitmap
import coil.memory.MemoryCache

/** A cache of Coil's decoded bitmaps by memory-cache key. */
interface BitmapCache {
    fun get(key: MemoryCache.Key): MemoryCache.Value?

    fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int)
}
