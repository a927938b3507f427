/*
 * Runs from a view's queue and asks a load-more footer's listener for the next page. The target is
 * cast to LoadMoreFooterHelper whatever the kind.
 */
package androidx.appcompat.widget;

import com.ixvonix.lib.LoadMoreFooterHelper;

/**
 * Runnable queued on a view; kind picks what run does with target, so a target of the wrong
 * class fails with ClassCastException when it runs.
 */
public final class LoadMoreRunnable implements Runnable {
    /**
     * Typed as Object, and run casts it, so only a LoadMoreFooterHelper can work here.
     */
    public final Object target;
    public final int kind;

    public LoadMoreRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kind 18: the load-more footer has just switched back to loading, so its listener is
        // asked for the next page. With no listener set, nothing is loaded.
        LoadMoreFooterHelper helper = (LoadMoreFooterHelper) this.target;
        if (helper.loadMoreListener != null) {
            helper.loadMoreListener.onLoadMore();
        }
    }
}
