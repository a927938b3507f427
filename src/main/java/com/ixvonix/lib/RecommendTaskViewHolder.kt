/*
 * Holds the optional edge and gap views of a recommend grid cell, so the adapter can show the ones
 * that belong to the cell's column. Each view is looked up once, when the holder is built, and
 * stays null where the inflated layout has no such view.
 */
package com.ixvonix.lib

import com.color.by.numbers.coloring.events.R

import android.view.View

/**
 * A recommended picture in a two-column list, with the borders and gaps on its outer side that
 * the list shows by column ("iv_start_border", "iv_end_border", "v_start_gap", "v_end_gap", where
 * the layout has them).
 */
open class RecommendTaskViewHolder(itemView: View, listener: PagingAdapterBase.PagingListener?, layoutMode: Int) :
    PagingAdapterBase.PagingViewHolderBase(itemView, listener, layoutMode) {
    /**
     * findViewById gives null when the layout lacks the view, so callers must check before using
     * it.
     */
    @JvmField
    val leftEdgeView: View? = itemView.findViewById(R.id.iv_start_border)

    @JvmField
    val rightEdgeView: View? = itemView.findViewById(R.id.iv_end_border)

    /**
     * Looked up by resource name at run time rather than through R.id, since only some layouts
     * define the gap views.
     */
    @JvmField
    val leftGapView: View? = itemView.findViewById(
        itemView.resources.getIdentifier("v_start_gap", "id", itemView.context.packageName)
    )

    @JvmField
    val rightGapView: View? = itemView.findViewById(
        itemView.resources.getIdentifier("v_end_gap", "id", itemView.context.packageName)
    )
}
