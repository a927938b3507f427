/*
 * Sits between an adapter and an observer whose list shows one extra row first. It adds 1 to every
 * position it passes on.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes an adapter's change notices on to an observer, with each position moved one down for the
 * header row the adapter shows first.
 */
public final class DataObserverWrapper extends RecyclerView.AdapterDataObserver {
    public final RecyclerView.AdapterDataObserver observer;

    public DataObserverWrapper(RecyclerView.AdapterDataObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onChanged() {
        // A full change has no positions, so it passes through as is.
        observer.onChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        // Only start positions move and counts stay the same. For example, items 0 to 2 changed
        // reach the observer as 1 to 3.
        observer.onItemRangeChanged(positionStart + 1, itemCount);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
        observer.onItemRangeChanged(positionStart + 1, itemCount, payload);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        observer.onItemRangeInserted(positionStart + 1, itemCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        observer.onItemRangeRemoved(positionStart + 1, itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        // Both ends of a move shift, so a move from 4 to 0 arrives as 5 to 1 and never lands on
        // row 0.
        observer.onItemRangeMoved(fromPosition + 1, toPosition + 1, itemCount);
    }
}
