/*
 * Handles a completed reward unlock for one painting task. It clears the task's locked flag in the
 * listener, records the task's key in the unlocked-task store, hides the fragment's loading state,
 * starts an ad preload and finally starts painting the task.
 */
package com.norsalix.art.activity.fragment;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.RewardAdHelper;
import com.ixvonix.lib.UnlockedTaskStore;
import com.norsalix.art.ad.AdPreloader;
import com.norsalix.art.model.PaintingTaskBrief;

// 解锁回调
public final class UnlockCallback extends RewardAdHelper.RewardCallback {

  public final PaintingTaskBrief brief;

  public final PaintingFragment owner;

  public final PaintingTaskListener listener;

  public final Activity activity;

  public UnlockCallback(PaintingTaskListener listener, PaintingTaskBrief brief,
      PaintingFragment owner,
      FragmentActivity activity) {
    this.listener = listener;
    this.brief = brief;
    this.owner = owner;
    this.activity = activity;
  }

  @Override
  public final void onUnlocked() {
    listener.setLocked(brief.getId(), false);
    UnlockedTaskStore tracker = UnlockedTaskStore.INSTANCE;
    PaintingTaskBrief taskBrief = brief;
    String id = PaintingTaskListener.getTaskKey(taskBrief);
    UnlockedTaskStore.add(id);
    PaintingFragment.showLoading(owner, false);
    AdPreloader.preload(activity, "unlock", false, 12);
    // Painting starts last, after the task has been marked unlocked in both the listener and the
    // store.
    owner.startPainting(brief);
  }
}
