/*
 * Keeps app-wide download state in one singleton. It holds a single DownloadManager instance, a
 * listener map guarded by its own lock, and a map from request id to task id that is filled when a
 * request is enqueued.
 */
package com.ixvonix.lib

import com.tonyodev.fetch2.Request

/**
 * The app's file downloads through the download library: its [fetch] instance, the listener of
 * each request (by request id) and the task id each enqueued request belongs to.
 */
object DownloadHelper {
    const val TAG = "DownloadHelper"

    @JvmField
    val fetch = DownloadManager()

    private val listeners = HashMap<Int, DownloadListener>()

    /** Task ids by request id, recorded when a request is enqueued. */
    @JvmField
    val taskIds = HashMap<Int, String>()

    /** Told when the download of a task's file completed. */
    interface DownloadListener {
        fun onCompleted(taskId: String)
    }

    /** Sets the listener of the request's download, in place of any earlier one. */
    @JvmStatic
    fun registerListener(request: Request, listener: DownloadListener) {
        // Writes to listeners are locked so that registration can happen from any thread; any
        // reader must take the same lock.
        synchronized(listeners) {
            listeners[request.o] = listener
        }
    }
}
