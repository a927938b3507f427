/*
 * Applies the result of a collect-state lookup to a newly loaded page of painting tasks and hands
 * that page to the theme screen's adapter. onSuccess first marks each task as collected or not
 * from the returned id set. onFailure submits the list with the flags left as they were. On a
 * staggered grid, both paths then compare the first task with the activity's pendingTaskId, and
 * both finish by switching the screen to its content state.
 */
package com.norsalix.art.activity;

import android.os.Handler;
import android.os.Looper;

import androidx.paging.PagedList;

import com.ixvonix.lib.CollectStateLoader;
import com.ixvonix.lib.CollectionUtils;
import com.ixvonix.lib.DelayedAction;
import com.ixvonix.lib.DispatchRunnable5;
import com.ixvonix.lib.PagingAdapterBase;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.Objects;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class PagedTaskLoadCallback implements CollectStateLoader.Callback {

    public final ThemeDetailActivity activity;
    public final PagedList<PaintingTaskBrief> pagedList;

    public PagedTaskLoadCallback(ThemeDetailActivity activity, PagedList<PaintingTaskBrief> pagedList) {
        this.activity = activity;
        this.pagedList = pagedList;
    }

    @Override
    public final void onFailure(@NotNull Throwable th) {
        // The lookup can finish after the screen is gone, so the adapter and views are left alone
        // in that case.
        if (activity.isDestroyed()) {
            return;
        }
        PagingAdapterBase pagingAdapter = this.activity.paintingTaskAdapter;
        pagingAdapter.submitList(this.pagedList);
        PagingAdapterBase pagingAdapter2 = this.activity.paintingTaskAdapter;
        if (pagingAdapter2.isStaggeredGrid()) {
            PaintingTaskBrief itemData = CollectionUtils.firstOrNull(this.pagedList);
            String taskId = itemData != null ? itemData.getId() : null;
            // Objects.equals treats two nulls as equal, so an empty list together with a null
            // pendingTaskId also matches and posts the delayed action.
            if (Objects.equals(taskId, this.activity.pendingTaskId)) {
                // Clearing the id before posting means a later result for the same list does not
                // post the action again.
                this.activity.pendingTaskId = null;
                ThemeDetailActivity activity = this.activity;
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable5(activity, 21), 20L);
            }
        }
        this.activity.showContent();
    }

    @Override
    public final void onSuccess(Object obj) {
        // The result is taken to be a set of collected task ids; any other type throws
        // ClassCastException at this cast.
        Set set = (Set) obj;
        if (!this.activity.isDestroyed()) {
            // Every task gets either 1 or 0, so flags from an earlier lookup are overwritten; for
            // example, ids {a, c} over tasks a, b, c give 1, 0, 1.
            for (PaintingTaskBrief brief : this.pagedList) {
                if (set.contains(brief.getId())) {
                    brief.setCollect(1);
                    continue;
                }
                brief.setCollect(0);
            }
            PagingAdapterBase pagingAdapter = this.activity.paintingTaskAdapter;
            pagingAdapter.submitList(this.pagedList);
            PagingAdapterBase pagingAdapter2 = this.activity.paintingTaskAdapter;
            if (pagingAdapter2.isStaggeredGrid()) {
                PaintingTaskBrief itemData = CollectionUtils.firstOrNull(this.pagedList);
                String taskId = itemData != null ? itemData.getId() : null;
                if (Objects.equals(taskId, this.activity.pendingTaskId)) {
                    this.activity.pendingTaskId = null;
                    ThemeDetailActivity activity = this.activity;
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(activity, 2), 20L);
                }
            }
            this.activity.showContent();
        }
    }
}
