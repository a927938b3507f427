/*
 * A repeating timer on the main thread: start posts refreshTask after the interval, and each run
 * tells the listener and then posts itself again, so the refreshes keep going.
 */
package com.norsalix.art.ad

import android.os.Handler
import android.os.Looper

/** Tells its listener every [intervalSec] seconds, from [start] until the task is removed. */
class AdRefreshTimer(private val intervalSec: Long) {

    interface RefreshListener {
        fun onRefresh()
    }

    var listener: RefreshListener? = null

    val handler = Handler(Looper.getMainLooper())

    val refreshTask: Runnable = object : Runnable {
        override fun run() {
            listener?.onRefresh()
            handler.postDelayed(this, intervalSec * 1000)
        }
    }

    /** (Re)starts the count; an interval of 0 or less never refreshes. */
    fun start() {
        // Removing the task first stops repeated start calls from stacking several chains of it,
        // so start restarts the count; with 30, the next refresh comes 30 s after the latest
        // start.
        handler.removeCallbacks(refreshTask)
        if (intervalSec > 0) {
            handler.postDelayed(refreshTask, intervalSec * 1000)
        }
    }
}
