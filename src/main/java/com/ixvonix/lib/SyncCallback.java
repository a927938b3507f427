/*
 * Handles the outcome of a log-in attempt for the painting task list. On failure it shows a toast
 * and stores the sync state FAILED. On success it stores SYNCED and, when the host activity is a
 * PaintingTaskListActivity, tells it that the sync has completed.
 */
package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;

import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;

import org.jetbrains.annotations.NotNull;

public final class SyncCallback implements SharedPrefsHelper.AuthListener {

    public final FragmentActivity activity;
    public final PaintingTaskListFragment fragment;

    public SyncCallback(FragmentActivity activity, PaintingTaskListFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public final void onError(@NotNull Throwable error) {
        // The failure message is looked up through the activity, so it does not depend on the
        // fragment still being attached when this runs.
        ToastUtil.Companion.makeToast(activity, activity.getString(R.string.log_in_failed), 1, 0).show();
        SharedPrefsHelper.setSyncState(activity, "FAILED");

    }

    @Override
    public final void onSuccess() {
        SharedPrefsHelper.setSyncState(activity, "SYNCED");

        // Any other activity type gets only the stored state and no further notification.
        if (activity instanceof PaintingTaskListActivity) {
            PaintingTaskListActivity listActivity = (PaintingTaskListActivity) activity;
            listActivity.onSyncCompleted();
        }

    }

}
