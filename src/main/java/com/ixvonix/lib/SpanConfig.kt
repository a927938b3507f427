/*
 * Holds a grid's layout numbers and applies them as item offsets.
 */
package com.ixvonix.lib

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/** How a task grid lays out its items: the span count, the first span's offset and the gap between items in pixels. */
class SpanConfig(val spanCount: Int, val offset: Int, val spacing: Int) : RecyclerView.ItemDecoration() {

    /** Each item gets the gap on every side; an item of the first span also the offset on its left. */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Layout managers other than the two grids report span 0, so every item gets the offset.
        val spanIndex = when (val params = view.layoutParams) {
            is GridLayoutManager.LayoutParams -> params.spanIndex
            is StaggeredGridLayoutManager.LayoutParams -> params.spanIndex
            else -> 0
        }
        // Neighbours end up twice the spacing apart. With spacing 8 and offset 12, a first-span
        // item gets 20 on the left and the others get 8; every item gets 8 on the other sides.
        outRect.set(spacing + if (spanIndex == 0) offset else 0, spacing, spacing, spacing)
    }
}
