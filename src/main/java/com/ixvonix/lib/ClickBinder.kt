/*
 * Each call captures its own lastClick, so every view is throttled on its own.
 */
package com.ixvonix.lib

import android.os.SystemClock
import android.view.View

/** Click listeners that take one tap of a quick series, so a double tap opens nothing twice. */
object ClickBinder {
    const val MIN_INTERVAL_MILLIS = 500L

    fun setOnSingleClickListener(view: View, onClick: (View) -> Unit) {
        var lastClick = 0L
        view.setOnClickListener { v ->
            val now = SystemClock.elapsedRealtime()
            // elapsedRealtime is monotonic. With taps at 1000, 1300 and 1600 ms, the second is
            // dropped (300 < 500) and the third runs (600 ms after the last accepted tap), because
            // dropped taps do not move lastClick.
            if (now - lastClick >= MIN_INTERVAL_MILLIS) {
                lastClick = now
                onClick(v)
            }
        }
    }
}
