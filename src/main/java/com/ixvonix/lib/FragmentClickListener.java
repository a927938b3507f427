package com.ixvonix.lib;

import android.view.View;
import android.widget.ProgressBar;

import com.norsalix.art.activity.fragment.TaskDetailDialogFragment;

/**
 * Shared listener for the task detail dialog: mode 0 opens the video, and every other mode shares
 * the task.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final int mode;
    public final TaskDetailDialogFragment owner;

    public FragmentClickListener(TaskDetailDialogFragment taskDetailDialogFragment, int n) {
        this.mode = n;
        this.owner = taskDetailDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        TaskDetailDialogFragment fragment;
        switch (this.mode) {
            case 0:
                fragment = this.owner;
                String tag = TaskDetailDialogFragment.TAG;
                Intrinsics.f(fragment, "this$0");
                ProgressBar progressBar = fragment.downloadProgressBar;
                // A null progress bar always ends in a throw.
                if (progressBar == null) {
                    Intrinsics.n("downloadProgressBar");
                    throw null;
                } else if (progressBar.getProgress() <= 0) {
                    fragment.onVideoClick();
                    return;
                } else {
                    return;
                }
            default:
                fragment = this.owner;
                String tag2 = TaskDetailDialogFragment.TAG;
                Intrinsics.f(fragment, "this$0");
                ShareHelper.share(fragment.getActivity(), fragment.task, "sharewindow");
                return;
        }
    }
}
