/*
 * A static helper that toggles a header's new mark.
 */
package com.ixvonix.lib

import android.view.View

/** Refreshes a [TaskListHeader]. */
class TaskListHeaders {
    companion object {
        /** Shows the header's new mark when [hasNew], else hides it. */
        fun update(header: TaskListHeader, hasNew: Boolean) {
            // Uses GONE, so a hidden mark takes no space in the layout.
            header.newMark?.visibility = if (hasNew) View.VISIBLE else View.GONE
        }
    }
}
