/*
 * @file:JvmName lets Java call the extension as ViewClickUtils.click(view, action). Each call
 * keeps its own last-click time inside the listener it sets.
 */
@file:JvmName("ViewClickUtils")

package com.ixvonix.lib

import android.os.SystemClock
import android.view.View

/** Clicks closer together than this after the last handled one are dropped. */
private const val CLICK_INTERVAL_MS = 500L

/**
 * Sets a click listener that runs [action] with the clicked view at most once per
 * [CLICK_INTERVAL_MS], so a quick double tap does not run it twice.
 */
fun View.click(action: (View) -> Unit) {
    // Starts at 0, so the first tap passes; a dropped tap does not reset it. Taps at 1,000 and
    // 1,300 ms run once; a tap at 1,600 ms runs again (600 ≥ 500).
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= CLICK_INTERVAL_MS) {
            lastClick = now
            action(view)
        }
    }
}
