/*
 * Shared between the caller and the pool thread that runs the load, which is why both fields are
 * volatile.
 */
package com.ixvonix.lib

import java.util.concurrent.Future

/** One running (or finished) load of an event by [EventRepository]; [isLoadFailed] marks a failed one. */
class EventLoadTask(val eventId: String) {
    @Volatile
    var isLoadFailed: Boolean = false

    /**
     * Null until the executor has accepted the job.
     */
    @Volatile
    internal var future: Future<*>? = null

    /** Stops the load if it still runs. */
    fun cancel(mayInterrupt: Boolean): Boolean = future?.cancel(mayInterrupt) ?: false
}
