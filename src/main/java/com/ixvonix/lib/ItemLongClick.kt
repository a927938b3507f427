/*
 * Reports the view's centre on screen as its top-left corner plus half its size, so a 100 by 60
 * view at (40, 300) gives (90, 330).
 */
package com.ixvonix.lib

import android.graphics.Point
import android.view.View
import com.norsalix.art.model.PaintingTaskBrief

/** A long press on a task item of the staggered grid: the listener gets the item's centre on screen. */
class ItemLongClick(
    private val position: Int,
    private val holder: PagingAdapterBase.PagingViewHolderBase,
    private val task: PaintingTaskBrief,
    private val adapter: PagingAdapterBase
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val listener = holder.listener ?: adapter.listener ?: return false
        val location = IntArray(2)
        v.getLocationOnScreen(location)
        listener.onItemLongPressed(Point(location[0] + v.width / 2, location[1] + v.height / 2), task)
        // Returning true consumes the press, so no click follows it; with no listener, false lets
        // the press pass on.
        return true
    }
}
