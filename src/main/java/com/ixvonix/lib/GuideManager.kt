/*
 * One shared queue of guide popups, sorted by priority and shown one at a time. The showing flag
 * lives in state as a volatile field, while the object's lock guards the list.
 */
package com.ixvonix.lib

/**
 * Shows the queued guides one at a time, in order of priority: the next one starts only when the
 * one showing reports it closed. A guide that no longer should show is skipped.
 */
object GuideManager {
    private val pending = ArrayList<GuideTrigger>()
    private var showing: Boolean
        get() = state.isShowing
        set(value) {
            state.isShowing = value
        }

    /** Whether a popup of the queue is on screen. */
    class State {
        @Volatile
        var isShowing = false
    }

    @JvmField
    val state = State()

    /**
     * Queues the popups of a screen ([host]), the lowest priority first, and shows the first that
     * wants to show unless a popup is already on screen. Nothing is queued once the screen is gone.
     */
    fun show(host: FragmentPopViewsHost, tasks: List<GuideTrigger>) {
        if (!host.isAlive()) return
        synchronized(this) {
            pending.addAll(tasks)
            // sortBy is stable, so triggers with equal priority keep their queued order;
            // priorities 3, 1, 2 run as 1, 2, 3.
            pending.sortBy { it.priority() }
        }
        // While a popup is on screen, newly queued triggers wait for its onGuideClosed.
        if (!showing) showNext()
    }

    fun onGuideClosed() {
        showing = false
        showNext()
    }

    private fun showNext() {
        while (true) {
            val next = synchronized(this) { if (pending.isEmpty()) null else pending.removeAt(0) } ?: return
            // A trigger whose shouldShow returns false is dropped for good and the next one is
            // tried; an empty queue returns with showing still false.
            if (next.shouldShow(false)) {
                showing = true
                next.show()
                return
            }
        }
    }
}
