/*
 * Each callback is passed on at once. Start positions gain one, so an insert at paged item 0
 * reaches the outer observer as adapter position 1. Counts and payloads pass through unchanged.
 */
package com.ixvonix.lib

import androidx.recyclerview.widget.RecyclerView

/**
 * Hands the paged list's position callbacks on to [observer] one slot further down, past the
 * adapter's leading header.
 */
class WrappedObserver(private val observer: RecyclerView.AdapterDataObserver) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        // A whole change has no positions to shift.
        observer.onChanged()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        observer.onItemRangeChanged(positionStart + 1, itemCount)
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        observer.onItemRangeChanged(positionStart + 1, itemCount, payload)
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        observer.onItemRangeInserted(positionStart + 1, itemCount)
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        observer.onItemRangeRemoved(positionStart + 1, itemCount)
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        // Both ends of a move are shifted: paged 2 to 5 becomes 3 to 6.
        observer.onItemRangeMoved(fromPosition + 1, toPosition + 1, itemCount)
    }
}
