/*
 * A Runnable that dispatches on kind; only kind 8 is handled, and running any other kind throws
 * IllegalArgumentException. target is cast to the type that its kind expects, so a wrong target
 * fails with a ClassCastException.
 */
package com.ixvonix.lib;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A view's work posted to run after its layout, as the other dispatchers: kind selects it and
 * target is the view.
 */
public final class ViewRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ViewRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 8: {
                // A gallery starts at its middle picture.
                RecyclerView gallery = (RecyclerView) this.target;
                RecyclerView.Adapter<?> adapter = gallery.getAdapter();
                if (adapter != null) {
                    // The position is half the item count, rounded down: 1,000 items give 500, 7
                    // give 3, and 0 gives 0. Without an adapter, nothing scrolls.
                    gallery.scrollToPosition(adapter.getItemCount() / 2);
                }
                return;
            }
            default:
                throw new IllegalArgumentException("No action of kind " + this.kind);
        }
    }
}
