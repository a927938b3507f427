/*
 * Receives the result of a local task unlock. When it completes, it records the unlocked brief as
 * the fragment's target task and sends a "type_unlock_task" change notice through the fragment's
 * current activity.
 */
package com.norsalix.art.activity.fragment;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.SharedPrefsHelper;
import com.norsalix.art.model.PaintingTaskBrief;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public final class LocalTaskUnlockObserver implements CompletableObserver {
    public final LocalTaskListFragment fragment;
    public final PaintingTaskBrief brief;

    public LocalTaskUnlockObserver(LocalTaskListFragment fragment, PaintingTaskBrief brief) {
        this.fragment = fragment;
        this.brief = brief;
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

        // The activity is read from the fragment at completion time. If the fragment is detached
        // by then, targetTask is still set but no notice is sent.
        final FragmentActivity context = fragment.getActivity();
        if (context == null) {
            return;
        }
        SharedPrefsHelper.notifyChanged(context, "type_unlock_task");
    }
}
