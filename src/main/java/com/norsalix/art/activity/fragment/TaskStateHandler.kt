/*
 * Mirrors a set of task ids into the detail dialog's processingTaskIds, replacing what was there.
 */
package com.norsalix.art.activity.fragment

import androidx.fragment.app.FragmentActivity

/** The pictures being processed, as the task detail dialog hears of them: kept in its processingTaskIds. */
class TaskStateHandler(
    private val activity: FragmentActivity,
    private val fragment: TaskDetailDialogFragment
) : (Set<String>?) -> Unit {
    override fun invoke(state: Set<String>?) {
        // The old ids are cleared first, so an id missing from the new state is dropped. A null
        // state leaves the set empty.
        fragment.processingTaskIds.clear()
        if (state != null) {
            fragment.processingTaskIds.addAll(state)
        }
    }
}
