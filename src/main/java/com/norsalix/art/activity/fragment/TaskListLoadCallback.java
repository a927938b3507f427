/*
 * Receives the result of a task-list load. On success the list goes to the paging adapter, an
 * event tagged with the fragment's category key is logged and the error view is hidden. On failure
 * the fragment shows its error view. The subscription callback does nothing beyond a null check.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;

import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.PagingAdapterBase;

import java.util.List;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public final class TaskListLoadCallback implements SingleObserver {

    public final PagingAdapterBase taskStore;
    public final PaintingTaskListFragment fragment;

    public TaskListLoadCallback(PagingAdapterBase paging, PaintingTaskListFragment fragment) {
        this.taskStore = paging;
        this.fragment = fragment;
    }

    @Override
    public final void onError(@NotNull Throwable e) {
        PaintingTaskListFragment fragment = this.fragment;
        // Any error shows the error view, whatever the Throwable is.
        fragment.showErrorView(true);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast expects the Single to emit a List, which is passed to the adapter unchanged.
        List list = (List) obj;
        KotlinChecks.checkNotNullParameter(list, "taskList");
        this.taskStore.setTaskList(list);
        AnalyticsTracker.Logger tracker = AnalyticsTracker.LOGGER;
        Bundle bundle = new Bundle();
        bundle.putString("key", this.fragment.getCategoryKey());
        tracker.logEvent(bundle, "ErrorMessage_NoDataSupplement_onCreate");
        this.fragment.showErrorView(false);
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
        // The disposable is only checked and not stored, so this observer keeps no handle to its
        // subscription.
        KotlinChecks.checkNotNullParameter(disposable, "d");
    }
}
