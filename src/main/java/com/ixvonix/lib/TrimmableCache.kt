/*
 * One call per trim request; implementations decide how much to free.
 */
package com.ixvonix.lib

/** A cache that gives memory back when the system asks (a ComponentCallbacks2 trim level). */
interface TrimmableCache {
    fun trimMemory(level: Int)
}
