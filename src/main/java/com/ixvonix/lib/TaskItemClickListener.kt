/*
 * Opens a search result by handing its brief to the holder's listener.
 */
package com.ixvonix.lib

import android.view.View
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.view.SearchResultsAdapter

/** A tap on a picture of the search list: the screen's listener opens it. */
class TaskItemClickListener(
    private val holder: SearchResultsAdapter.TaskHolder,
    private val adapter: SearchResultsAdapter,
    private val task: PaintingTaskBrief,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The listener is read on each tap and may be null, in which case the tap does nothing.
        holder.listener?.onTaskClick(task)
    }
}
