/*
 * State shared between a list and its load-more footer: the footer's status, the adapter that
 * shows it and the listener to ask for more. The adapter owns its items and holds the RecyclerView
 * reference only between attach and detach.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The load-more footer of a list: its status (1 idle, 2 loading, 3 failed), the adapter it sits
 * under (one position past the last item) and the listener asked for the next page. A tap on a
 * failed or idle footer switches it back to loading (see ClickDispatcher4).
 */
public final class LoadMoreFooterHelper {
    public int status = 1;
    public final FooterAdapter<?> adapter;
    /**
     * Null until a caller sets it.
     */
    public OnLoadMoreListener loadMoreListener;

    public LoadMoreFooterHelper(FooterAdapter<?> adapter) {
        this.adapter = adapter;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /** An adapter with a load-more footer: its items, and the list it is attached to, if any. */
    public abstract static class FooterAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<T> items = new ArrayList<>();
        public RecyclerView recyclerView;

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            // When the adapter is attached to two lists, the last attach wins, and detaching from
            // either clears the reference.
            this.recyclerView = recyclerView;
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);
            this.recyclerView = null;
        }
    }
}
