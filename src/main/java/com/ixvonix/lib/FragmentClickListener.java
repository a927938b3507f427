package com.ixvonix.lib;

import android.view.View;
import android.widget.ProgressBar;

import com.norsalix.art.activity.fragment.LibraryFragment;
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment;

/**
 * Shared listener for the task detail dialog: mode 0 opens the video, and every other mode shares
 * the task. Made with another target, mode 1 closes the gallery's gif player (a LibraryFragment),
 * mode 16 adds the widget from the widget guide (as ClickDispatcher6 kind 16) and mode 29 closes
 * the highlight's long-press hint (as ClickDispatcher2's HighlightImageFragment branch).
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final int mode;
    public final TaskDetailDialogFragment owner;

    /** The target when it is not a task detail dialog. */
    public final Object target;

    public FragmentClickListener(TaskDetailDialogFragment taskDetailDialogFragment, int n) {
        this.mode = n;
        this.owner = taskDetailDialogFragment;
        this.target = taskDetailDialogFragment;
    }

    public FragmentClickListener(Object target, int n) {
        this.mode = n;
        this.owner = target instanceof TaskDetailDialogFragment ? (TaskDetailDialogFragment) target : null;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (this.owner == null) {
            onOtherClick(view);
            return;
        }
        TaskDetailDialogFragment fragment;
        switch (this.mode) {
            case 0:
                fragment = this.owner;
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
                Intrinsics.f(fragment, "this$0");
                ShareHelper.share(fragment.getActivity(), fragment.getTask(), "sharewindow");
                return;
        }
    }

    private void onOtherClick(View view) {
        switch (this.mode) {
            case 1: {
                LibraryFragment fragment = (LibraryFragment) this.target;
                ImagePlayer imagePlayer = fragment.imagePlayer;
                imagePlayer.containerView.setVisibility(View.GONE);
                imagePlayer.timer.cancel();
                imagePlayer.timer.purge();
                return;
            }
            case 16:
                new ClickDispatcher6(this.target, 16).onClick(view);
                return;
            case 29:
                new ClickDispatcher2(this.target, 29).onClick(view);
                return;
            default:
                throw new IllegalArgumentException("FragmentClickListener mode " + this.mode + " for " + this.target);
        }
    }
}
