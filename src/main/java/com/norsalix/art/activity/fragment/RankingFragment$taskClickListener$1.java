/*
 * Handles picture taps in RankingFragment's grid. Play, buy and download taps all go to
 * onTaskClicked. It opens a picture at once unless the picture's video-ad flag is 1 and its id is
 * not yet in UnlockedTaskStore. For a locked picture it marks the id locked, shows the fragment's
 * loading view, and then either shows the unlock ad right away when it is ready, or starts loading
 * it and starts a RewardVideoTimer. Both paths report to their own RankingTaskAdCallback. All the
 * other listener callbacks have empty bodies.
 */
package com.norsalix.art.activity.fragment;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.PagingAdapterBase;
import com.ixvonix.lib.UnlockedTaskStore;
import com.norsalix.art.ad.AdIdRegistry;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.HashSet;
import java.util.Set;

/**
 * The picture taps of the rankings: a picture that needs its unlock ad (video ad, not yet
 * unlocked) plays it first ({@link RankingTaskAdCallback}); any other opens at once.
 */
public final class RankingFragment$taskClickListener$1 implements PagingAdapterBase.PagingListener {
    /**
     * The owning fragment, used for its activity, loading view, grid adapter and openTask.
     */
    public final RankingFragment this$0;
    /** The pictures still locked in this list, by id. */
    private final Set<String> lockedIds = new HashSet<>();

    public RankingFragment$taskClickListener$1(RankingFragment fragment) {
        this.this$0 = fragment;
    }

    /**
     * Returns at once when the fragment is detached and has no activity, so no ad and no painting
     * screen is started then.
     */
    public static void onTaskClicked(RankingFragment$taskClickListener$1 listener, PaintingTaskBrief brief) {
        RankingFragment fragment = listener.this$0;
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        // Example: videoAd 1 with an id not in the store makes the picture locked and takes the ad
        // path; videoAd 0, or an id already stored, opens it directly.
        boolean locked = brief.getVideoAd() == 1 && !UnlockedTaskStore.contains(listener.getUnlockKey(brief));
        if (!locked) {
            openTask(listener, brief);
            return;
        }
        // The picture is marked before the ad starts, and setLocked redraws the grid, so the list
        // reflects the pending unlock while the loading view is up.
        listener.setLocked(brief.getId(), true);
        fragment.showLoading(true);
        // Shows the ad when one is ready. Otherwise it starts a load and leaves the waiting to
        // RewardVideoTimer, which gets a new RankingTaskAdCallback for the same picture.
        if (AdIdRegistry.isAdReady(activity, PaintingTaskListFragment.unlockAdUnits)) {
            AdIdRegistry.showAd(activity, "unlock", PaintingTaskListFragment.unlockAdUnits, new RankingTaskAdCallback(fragment, listener, brief));
        } else {
            AdIdRegistry.loadAd(activity, "unlock", PaintingTaskListFragment.unlockAdUnits);
            new RewardVideoTimer(fragment, activity, new RankingTaskAdCallback(fragment, listener, brief), 500L).start();
        }
    }

    public static void openTask(RankingFragment$taskClickListener$1 listener, PaintingTaskBrief brief) {
        RankingFragment fragment = listener.this$0;
        // Opens with position 0 and whatever ranking name the fragment currently holds.
        fragment.openTask(0, brief, fragment.categoryName);
    }

    public static void startPainting(RankingFragment$taskClickListener$1 listener, PaintingTaskBrief brief) {
        // Same as openTask.
        openTask(listener, brief);
    }

    /** Marks the picture locked or unlocked in the list. */
    public final void setLocked(String taskId, boolean locked) {
        if (locked) {
            lockedIds.add(taskId);
        } else {
            lockedIds.remove(taskId);
        }
        // The adapter is null until the fragment's view is created; until then only the id set
        // changes.
        PagingAdapterBase adapter = this$0.rankingContentAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public final void updateTaskLock(String taskId, boolean locked) {
        // Delegates to setLocked.
        setLocked(taskId, locked);
    }

    public final void updateLockState(String taskId, boolean locked) {
        // Delegates to setLocked.
        setLocked(taskId, locked);
    }

    /** The key the picture's unlock is kept under. */
    public final String getUnlockKey(PaintingTaskBrief brief) {
        return brief.getId();
    }

    public final String getTaskKey(PaintingTaskBrief brief) {
        // Same as getUnlockKey: the task id.
        return getUnlockKey(brief);
    }

    public final String getSource(PaintingTaskBrief brief) {
        // Same as getUnlockKey: the task id.
        return getUnlockKey(brief);
    }

    @Override
    public void onItemPlay(PaintingTaskBrief task) {
        onTaskClicked(this, task);
    }

    @Override
    public void onItemBuy(int requestCode, PaintingTaskBrief task) {
        onTaskClicked(this, task);
    }

    @Override
    public void onItemDownload(int position, PaintingTaskBrief task) {
        onTaskClicked(this, task);
    }

    @Override
    public void onPreviewVisibilityChanged(boolean visible, View block, View border) {
    }

    @Override
    public void onDismissed() {
    }

    @Override
    public void onPanChanged(float positionOffset, float positionOffsetPixels) {
    }

    @Override
    public void onShareRequested(int[] item, PaintingTaskBrief task, int style, boolean fromInfo, Bitmap bitmap, boolean fromPreview) {
    }

    @Override
    public void onScrollStarted() {
    }

    @Override
    public void onCollectChanged(PaintingTaskBrief task, boolean status) {
    }

    @Override
    public void onItemLongPressed(Point point, PaintingTaskBrief task) {
    }

    @Override
    public void onEmptyClick() {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onCloseClicked() {
    }
}
