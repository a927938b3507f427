/*
 * Applies a collect-state lookup to a refreshed page of painting tasks, as the load callback does,
 * but hands the page to the adapter's submitTasks. On success each task's collect flag is set from
 * the returned id set; on failure the flags are kept. Both paths then queue a follow-up on the
 * task RecyclerView and show the content state, and both skip everything once the activity is
 * destroyed.
 */
package com.norsalix.art.activity;

import android.view.View;

import androidx.paging.PagedList;

import com.ixvonix.lib.CollectStateLoader;
import com.ixvonix.lib.DeferredAction;
import com.ixvonix.lib.PagingAdapterBase;
import com.ixvonix.lib.ViewActionRunnable;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class PagedTaskRefreshCallback implements CollectStateLoader.Callback {

    public final ThemeDetailActivity activity;
    public final PagedList<PaintingTaskBrief> pagedList;

    public PagedTaskRefreshCallback(ThemeDetailActivity activity, PagedList<PaintingTaskBrief> pagedList) {
        this.activity = activity;
        this.pagedList = pagedList;
    }

    @Override
    public final void onFailure(@NotNull Throwable t) {
        if (activity.isDestroyed()) {
            return;
        }
        PagingAdapterBase pagingAdapter = activity.paintingTaskAdapter;
        pagingAdapter.submitTasks(this.pagedList);
        ThemeDetailActivity activity = this.activity;
        View view = activity.rvTaskList;
        // View.post queues the action on the UI thread instead of running it inline, so it runs
        // after the submission call has returned.
        view.post(new ViewActionRunnable(activity, 10));
        this.activity.showContent();
    }

    @Override
    public final void onSuccess(Object obj) {
        Set set = (Set) obj;
        if (!this.activity.isDestroyed()) {
            // A task whose id is in the set gets 1 and any other task gets 0, so no stale flag
            // survives the refresh.
            for (PaintingTaskBrief info : this.pagedList) {
                if (set.contains(info.getId())) {
                    info.setCollect(1);
                    continue;
                }
                info.setCollect(0);
            }
            PagingAdapterBase pagingAdapter = this.activity.paintingTaskAdapter;
            pagingAdapter.submitTasks(this.pagedList);
            ThemeDetailActivity activity = this.activity;
            View view = activity.rvTaskList;
            view.post(new DeferredAction(activity, 6));
            this.activity.showContent();
        }
    }
}
