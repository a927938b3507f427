package com.ixvonix.lib

/**
 * Shows the queued guides one at a time, in order of priority: the next one starts only when the
 * one showing reports it closed. A guide that no longer should show is skipped.
 */
object GuideManager {
    private val pending = ArrayList<GuideTrigger>()
    private var showing = false

    fun onGuideClosed() {
        showing = false
        showNext()
    }

    private fun showNext() {
        while (true) {
            val next = synchronized(this) { if (pending.isEmpty()) null else pending.removeAt(0) } ?: return
            if (next.shouldShow(false)) {
                showing = true
                next.show()
                return
            }
        }
    }
}
