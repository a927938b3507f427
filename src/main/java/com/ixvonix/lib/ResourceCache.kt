/*
 * Process-wide in-memory state for resources: the blocked ids, a resource list and a loading flag,
 * plus the callback shape of a resource load.
 */
package com.ixvonix.lib

import java.util.Collections

/** The resources held in memory: the preloaded resource list and the ids of the blocked pictures. */
object ResourceCache {
    /** Picture ids taken down on the server, which the app hides. */
    @JvmField
    val blockedResSet: MutableSet<String> = Collections.synchronizedSet(HashSet())

    /**
     * A plain ArrayList with no locking of its own, unlike blockedResSet.
     */
    @JvmField
    val cache: ArrayList<Any?> = ArrayList()

    /**
     * Volatile, so a value written on a loading thread is seen by every other thread.
     */
    @JvmField
    @Volatile
    var loading: Boolean = false

    /** Told how a resource load ended. */
    interface ResourceCallback {
        fun onError()
        fun onLoaded(list: List<*>)
    }
}
