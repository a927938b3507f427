/*
 * Dispatches posted work by the kind given at construction. Only kind 21 is handled, and it needs
 * a TaskDetailDialogFragment as its target.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.TaskDetailDialogFragment;

/** Work posted to a view for a task screen, picked by kind. */
public final class TaskRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public TaskRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // The detail dialog's loaded task: its preview plays once the preview view is laid out.
            case 21: {
                // A target of another type fails here with ClassCastException when the work runs.
                TaskDetailDialogFragment fragment = (TaskDetailDialogFragment) this.target;
                fragment.playPreviewVideo(fragment.getTask());
                return;
            }
            default:
                // An unknown kind fails only when the work runs, not when it is built.
                throw new IllegalArgumentException("No task runnable of kind " + this.kind);
        }
    }
}
