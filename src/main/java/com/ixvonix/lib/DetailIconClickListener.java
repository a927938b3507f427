/*
 * Turns a click on an icon of the task detail dialog into one of the fragment's confirmation
 * prompts. The mode fixed at construction picks the prompt. The listener holds no other state.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.TaskDetailDialogFragment;

public final class DetailIconClickListener implements View.OnClickListener {
    public final int mode;
    public final TaskDetailDialogFragment fragment;

    /**
     * The int is stored as mode. Any value but 0, such as 1 or -1, leads to the delete prompt.
     */
    public DetailIconClickListener(TaskDetailDialogFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 asks to confirm a restart. Any other mode asks to confirm a delete.
        switch (this.mode) {
            case 0:
                KotlinChecks.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.showRestartConfirm();
                return;
            default:
                KotlinChecks.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.showDeleteConfirm();
                return;
        }

    }
}
