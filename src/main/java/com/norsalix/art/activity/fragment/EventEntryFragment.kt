/*
 * Fragment with no view code of its own; it only holds an optional Listener, told through
 * onTaskListOpened, which stays null until set from outside.
 */
package com.norsalix.art.activity.fragment

import androidx.fragment.app.Fragment

/** The events entry; its button opens the event tasks tab of the task list and tells [listener]. */
class EventEntryFragment : Fragment() {

    /** Told after the task list was opened. */
    interface Listener {
        fun onTaskListOpened()
    }

    var listener: Listener? = null
}
