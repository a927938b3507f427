/*
 * Every update is dropped while the fragment is not added, so values delivered after it detaches
 * change nothing.
 */
package com.ixvonix.lib

import android.view.View
import androidx.lifecycle.Observer
import com.norsalix.art.activity.fragment.LibraryFragment
import com.norsalix.art.tasklist.LibraryTaskData

/**
 * The gallery's data, by kind: 0 the library's lists (PagedResult of LibraryTaskData), shown as
 * tabs once loaded; 1 the days of return (Int), whose reward entry shows from the second day on.
 */
class LibraryDataObserver(private val fragment: LibraryFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (!fragment.isAdded) return
        when (kind) {
            0 -> {
                // Anything but a successful PagedResult holding a list is dropped, and items that
                // are not LibraryTaskData are filtered out rather than failing.
                val result = value as? PagedResult<*> ?: return
                if (!result.isSuccess()) return
                val tasks = (result.data as? List<*>)?.filterIsInstance<LibraryTaskData>() ?: return
                fragment.showTaskLists(tasks)
            }
            else -> {
                val days = value as? Int ?: return
                // Visible only past day 1: a value of 2 shows the entry, and 1 or less hides it.
                fragment.achievementReturnDayContainer?.visibility = if (days > 1) View.VISIBLE else View.GONE
            }
        }
    }
}
