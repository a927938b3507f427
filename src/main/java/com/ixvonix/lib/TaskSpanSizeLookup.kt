/*
 * Gives a header item the whole row and any other item one cell. It falls back to one cell when
 * the grid manager or the item is not available.
 */
package com.ixvonix.lib

import androidx.recyclerview.widget.GridLayoutManager
import com.norsalix.art.activity.fragment.DailyTaskFragment

/** The daily grid's cells: the header row (a picture without an id) takes the whole row, every picture one cell. */
class TaskSpanSizeLookup(private val fragment: DailyTaskFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val manager = fragment.rvTaskList?.layoutManager as? GridLayoutManager ?: return 1
        val task = fragment.paintingTaskAdapter?.getTask(position) ?: return 1
        // With spanCount 3, the header spans 3 cells and each picture takes 1, so pictures sit
        // three to a row.
        return if (task.id.isEmpty()) manager.spanCount else 1
    }
}
