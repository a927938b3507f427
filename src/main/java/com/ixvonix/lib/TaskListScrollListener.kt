/*
 * Keeps the daily tab's pull-to-refresh in step with the list's scroll position.
 */
package com.ixvonix.lib

import androidx.recyclerview.widget.RecyclerView
import com.norsalix.art.activity.fragment.DailyTaskFragment

/** The daily tab's list scrolling: pull-to-refresh works only while the list is at its top. */
class TaskListScrollListener(private val fragment: DailyTaskFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // canScrollVertically(-1) is false only when the list cannot move further up. The check
        // runs on every scroll event, and a missing refresh layout is skipped.
        fragment.refreshLayout?.isEnabled = !recyclerView.canScrollVertically(-1)
    }
}
