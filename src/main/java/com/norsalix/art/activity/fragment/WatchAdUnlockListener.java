package com.norsalix.art.activity.fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.norsalix.art.model.PaintingTaskBrief;

/**
 * The daily list's "watch an ad to unlock" dialog: the loading state shows on the list, a watch
 * request plays the special-card ad, and an unlock (by the ad, a purchase or a ticket) opens the
 * picture.
 */
public final class WatchAdUnlockListener implements RewardUnlockDialog.UnlockDialogListener {
    public final FragmentActivity activity;
    public final DailyTaskFragment fragment;
    public final PaintingTaskBrief task;
    public final FragmentManager fragmentManager;

    public WatchAdUnlockListener(FragmentActivity activity, DailyTaskFragment fragment, PaintingTaskBrief task,
            FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragment = fragment;
        this.task = task;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onLoadingFinished() {
        fragment.setLoadingVisible(false);
    }

    @Override
    public void onLoadingStateChanged(boolean isLoading) {
        fragment.setLoadingVisible(isLoading);
    }

    @Override
    public void onWatchAdRequested() {
        fragment.showSpecialCardAd(activity, task);
    }

    @Override
    public void onUnlockRequested() {
        DailyTaskFragment.startTask(fragment, task);
    }

    @Override
    public void onResultReported(boolean isUnlocked) {
        if (isUnlocked) {
            DailyTaskFragment.startTask(fragment, task);
        }
    }

    @Override
    public boolean isAdReady() {
        return DailyTaskFragment.canShowRewardAd(fragment);
    }

    @Override
    public void onRemoveAdPurchased() {
        DailyTaskFragment.startTask(fragment, task);
    }

    @Override
    public boolean canUnlockWith(boolean isAdWatched) {
        return isAdWatched;
    }
}
