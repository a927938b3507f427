/*
 * Animation listener that, when the task reward animation ends, records the task index as the
 * discover fragment's pending flip position and opens a TaskRewardDialog through the fragment's
 * child FragmentManager. The dialog arguments hold the serialized task brief and an isRewardTask
 * flag, which is true only for tasks that are not rare. Half a second later, a HideViewRunnable
 * hides the animated view and clears the fragment's pendingFlag.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;

import androidx.fragment.app.FragmentManager;

import com.ixvonix.lib.KotlinChecks;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;

public final class TaskRewardAnimationListener implements Animation.AnimationListener {

    public final int taskIndex;

    public final PaintingTaskBrief taskBrief;

    public final View animatedView;

    public final DiscoverFragment discoverFragment;

    public TaskRewardAnimationListener(DiscoverFragment discoverFragment, int index, PaintingTaskBrief paintingTaskBrief, View view) {
        this.discoverFragment = discoverFragment;
        this.taskIndex = index;
        this.taskBrief = paintingTaskBrief;
        this.animatedView = view;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(@Nullable Animation animation) {
        this.discoverFragment.pendingFlipPosition = this.taskIndex;
        PaintingTaskBrief paintingTaskBrief = this.taskBrief;
        boolean isRewardTask = !paintingTaskBrief.isRare();
        KotlinChecks.checkParameterNotNull(paintingTaskBrief, "taskInfo");
        TaskRewardDialog taskRewardDialog = new TaskRewardDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("taskInfo", paintingTaskBrief);
        bundle.putBoolean("isRewardTask", isRewardTask);
        taskRewardDialog.setArguments(bundle);
        FragmentManager childFragmentManager = this.discoverFragment.getChildFragmentManager();
        KotlinChecks.checkExpressionNotNull(childFragmentManager, "childFragmentManager");
        taskRewardDialog.show(childFragmentManager, "");
        View view = this.animatedView;
        // Posting on the view itself runs the hide on the view's UI thread after 500 milliseconds,
        // by which time the dialog is already showing.
        view.postDelayed(new HideViewRunnable(view, this.discoverFragment), 500);
    }

    /**
     * The start and repeat events need no handling; only the end event opens the dialog.
     */
    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(@Nullable Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(@Nullable Animation animation) {
    }
}
