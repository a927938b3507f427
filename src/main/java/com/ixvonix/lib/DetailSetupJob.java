/*
 * A coroutine body, written as a two-argument function, that refreshes the task detail dialog
 * once. invoke checks that the fragment is still added and the activity is not finishing. It then
 * updates the preview state before the download buttons and returns Unit.
 */
package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.TaskDetailDialogFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Sets up the task detail dialog once its picture is unlocked (DispatchRunnable4 kind 7): the
 * preview state and the download buttons show the unlocked picture. It completes without
 * suspending.
 */
public final class DetailSetupJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final TaskDetailDialogFragment fragment;
    private final FragmentActivity activity;

    public DetailSetupJob(TaskDetailDialogFragment fragment, FragmentActivity activity, Continuation<?> completion) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The job can run after the dialog was removed or while the activity is finishing. In that
        // case nothing is touched, yet Unit is still returned.
        if (fragment.isAdded() && !activity.isFinishing()) {
            fragment.updatePreviewState();
            fragment.updateDownloadButtons();
        }
        return Unit.INSTANCE;
    }
}
