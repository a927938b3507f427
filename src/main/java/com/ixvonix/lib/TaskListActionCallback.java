/*
 * Forwards the hint dialog's two buttons to the task list activity. Both report an action code, 1
 * for watch and 2 for claim. Claim also grants one reward, or counts it as pending while the
 * reward is not ready.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.fragment.HintDialog;

public final class TaskListActionCallback implements HintDialog.HintDialogListener {
    public final PaintingTaskListActivity activity;

    public TaskListActionCallback(PaintingTaskListActivity paintingTaskListActivity) {
        this.activity = paintingTaskListActivity;
    }

    @Override
    public final void onWatchClick() {
        PaintingTaskListActivity.reportHintAction(this.activity, 1);
    }

    @Override
    public final void onClaimClick() {
        PaintingTaskListActivity.reportHintAction(this.activity, 2);
        PaintingTaskListActivity paintingTaskListActivity = this.activity;
        // Claims made before the reward is ready are counted, not granted; for example, two early
        // claims leave pendingHintCount at 2.
        if (!paintingTaskListActivity.hintRewardReady) {
            paintingTaskListActivity.pendingHintCount++;
            return;
        }
        HintRewardViewModel viewModel = paintingTaskListActivity.hintRewardViewModel;
        if (viewModel != null) {
            viewModel.addReward(1);
        } else {
            KotlinChecks.throwUninitializedProperty("hintRewardViewModel");
            throw null;
        }
    }
}
