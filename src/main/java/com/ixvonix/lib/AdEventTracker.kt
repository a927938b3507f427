/*
 * Process-wide counters that are updated under one lock and read without it.
 */
package com.ixvonix.lib

/** Counts the ads that became ready to show in this run. */
object AdEventTracker {
    @Volatile
    var readyCount: Int = 0
        private set

    /** When an ad last became ready, in milliseconds; 0 before the first. */
    @Volatile
    var lastReadyTime: Long = 0
        private set

    @Synchronized
    fun trackAdReady() {
        // The lock keeps concurrent increments from being lost, and @Volatile lets other threads
        // read fresh values.
        readyCount++
        lastReadyTime = System.currentTimeMillis()
    }
}
