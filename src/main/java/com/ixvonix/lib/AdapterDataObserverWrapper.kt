/*
 * Turns every kind of adapter change into one onChanged on the wrapped observer, dropping
 * positions and counts. The wrapped observer therefore always treats the whole list as changed,
 * and no position from the picture list is applied to the wrong row.
 */
package com.ixvonix.lib

import androidx.recyclerview.widget.RecyclerView

/**
 * Hands a list's change notifications to [observer] as whole refreshes. The finish page's list
 * puts its own rows before the recommended pictures, so positions of the picture list do not
 * match the list's rows.
 */
class AdapterDataObserverWrapper(private val observer: RecyclerView.AdapterDataObserver) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        observer.onChanged()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        observer.onChanged()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        // The payload is dropped too, so a partial change becomes a full refresh.
        observer.onChanged()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        observer.onChanged()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        observer.onChanged()
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        observer.onChanged()
    }
}
