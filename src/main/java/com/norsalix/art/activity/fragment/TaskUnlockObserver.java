/*
 * Receives the result of a task unlock started from the task detail dialog. When it completes, it
 * records the brief as the dialog's target task and sends a "type_unlock_task" change notice.
 */
package com.norsalix.art.activity.fragment;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.SharedPrefsHelper;
import com.norsalix.art.model.PaintingTaskBrief;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public final class TaskUnlockObserver implements CompletableObserver {
    public final TaskDetailDialogFragment fragment;
    public final PaintingTaskBrief brief;
    public final FragmentActivity activity;

    public TaskUnlockObserver(TaskDetailDialogFragment fragment, PaintingTaskBrief brief, FragmentActivity activity) {
        this.fragment = fragment;
        this.brief = brief;
        this.activity = activity;
    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
        KotlinChecks.checkNotNullParameter(d,"d");

    }

    @Override
    public void onComplete() {
        fragment.targetTask = brief;
        // This uses the activity captured at construction, so the notice is sent even if the
        // dialog has since lost its activity.
        SharedPrefsHelper.notifyChanged(activity, "type_unlock_task");
    }
}
