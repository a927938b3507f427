/*
 * A two-column paging adapter with a header. Its listener property reads and writes the base
 * class's actionListener, so both names reach the same field. isFullSpan checks a fixed set of
 * view type numbers, so a new full-row type must be added there or it takes one column.
 */
package com.ixvonix.lib

import android.content.Context

/**
 * The pictures recommended under a task's detail. Header, footer and the banner-like rows take the
 * whole row of the grid; clicks go to the listener.
 */
open class RecommendListAdapter(context: Context, val taskType: Int) :
    PagingAdapterBase(context = context, spanCount = 2, hasHeader = true) {

    override var listener: PagingListener?
        get() = actionListener
        set(value) {
            actionListener = value
        }

    /** The view types that PagingAdapterBase lays over the full row, plus the header and footer. */
    fun isFullSpan(position: Int): Boolean =
        getItemViewType(position) in setOf(1, 4, 15, 19, 20, 21, 22, 23, 24, 26, 27, 29)
}
