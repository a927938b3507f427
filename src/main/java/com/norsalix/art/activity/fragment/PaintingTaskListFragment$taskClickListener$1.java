/*
 * Handles the taps of one PaintingTaskListFragment grid and carries out the unlock steps for them.
 * A tap goes to onTaskClick, which attaches a TaskUnlockObserver to a Room LiveData over the
 * unlock table; the observer is handed this listener and the fragment. Each unlock path spends its
 * currency or plays its ad, then queues the unlock record on a background thread, and most then
 * open the picture through the fragment. The shared state is the fragment's view models and
 * unlockedTasks, plus the static PaintingTaskActivity.pendingTaskId, which markAdUnlockPending
 * sets and openTask clears.
 */
package com.norsalix.art.activity.fragment;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.room.RoomTrackingLiveData;

import com.ixvonix.lib.PagingAdapterBase;
import com.ixvonix.lib.TaskLockState;
import com.ixvonix.lib.TaskUnlockObserver;
import com.ixvonix.lib.TaskUnlockRecorder;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.ad.AdIdRegistry;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.database.AppDatabase;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The picture taps of a gallery page: a tap reads the picture's unlock state and hands it to
 * {@link TaskUnlockObserver}, which opens the picture or unlocks it (diamonds, ad, ad ticket,
 * promotion or unlock dialog) through the steps below. It is the grid adapter's listener: a tap on a row
 * comes as {@link #onItemBuy} (or {@link #onItemDownload} in download mode).
 */
public final class PaintingTaskListFragment$taskClickListener$1 implements PagingAdapterBase.PagingListener {
    /**
     * Static, so every listener instance shares one worker thread. Unlock records are written off
     * the main thread, one at a time, in the order they were queued.
     */
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();

    /**
     * Back-reference to the owning page. The view models, the unlocked list and the opening of
     * pictures are all reached through it.
     */
    public final PaintingTaskListFragment this$0;

    public PaintingTaskListFragment$taskClickListener$1(PaintingTaskListFragment fragment) {
        this.this$0 = fragment;
    }

    /** A tap on the picture: its unlock state is read once and routed. */
    public final void onTaskClick(PaintingTaskBrief task) {
        FragmentActivity activity = this$0.getActivity();
        // A detached fragment has no activity, so the tap is dropped.
        if (activity == null) {
            return;
        }
        // Room's invalidation tracker runs the callable again whenever "unlock_task_info" changes
        // while the LiveData is observed. Each run yields a fresh TaskLockState(0, null).
        RoomTrackingLiveData<TaskLockState> state = (RoomTrackingLiveData<TaskLockState>) AppDatabase.getInstance(activity)
                .getInvalidationTracker().createLiveData(new String[]{"unlock_task_info"}, false, () -> new TaskLockState(0, null));
        // The observer is tied to the activity's lifecycle and is given the LiveData itself as
        // well. Every tap attaches a new observer.
        state.observe(activity, new TaskUnlockObserver(state, activity, task, this, this$0));
    }

    /**
     * Opening always clears the static pendingTaskId left by markAdUnlockPending, then hands the
     * brief to the fragment, which starts the painting screen.
     */
    public final void openTask(PaintingTaskBrief task, boolean fromUnlock) {
        PaintingTaskActivity.pendingTaskId = null;
        this$0.openTask(task);
    }

    /** A finished picture opens to be looked at again. */
    public final void openFinishedTask(PaintingTaskBrief task, String taskId) {
        // Unlike openTask, this leaves pendingTaskId as it is.
        this$0.openTask(task);
    }

    /** Whether the picture was unlocked before (byAd: by an ad). */
    public final boolean isUnlockRecorded(String taskId, boolean byAd) {
        // Scans the list last delivered by the view model. With byAd false any source matches;
        // with byAd true only "ad" rows match. For a row ("t1", "diamond"), ("t1", false) gives
        // true and ("t1", true) gives false. An empty list gives false.
        for (UnlockTaskInfo info : this$0.unlockedTasks) {
            if (taskId.equals(info.taskId) && (!byAd || "ad".equals(info.source))) {
                return true;
            }
        }
        return false;
    }

    /** Spends the diamonds, records the unlock and opens the picture. */
    public final void unlockWithDiamonds(int price, PaintingTaskBrief task) {
        // Diamonds are spent first. When consume reports false, nothing is recorded and the
        // picture stays closed.
        if (!this$0.diamondViewModel.consume(price)) {
            return;
        }
        record(task, "diamond");
        openTask(task, true);
    }

    /** An unlock of its own type: offered through the unlock dialog. */
    public final void unlockByType(int type, PaintingTaskBrief task, String label) {
        // The dialog is built from the task id alone.
        showUnlockDialog(type, task, label);
    }

    public final boolean canShowAd() {
        // Asks the page's AdUnlockManager, whose foreground flag the fragment sets in onResume and
        // clears in onPause.
        return this$0.adUnlockManager.hasAdAvailable(false);
    }

    public final void markAdUnlockPending(String taskId) {
        // Static, so the mark is seen by every page and by the painting activity until openTask
        // clears it.
        PaintingTaskActivity.pendingTaskId = taskId;
    }

    /** Plays the unlock ad (loading it first when none is ready); a paid ad records the unlock and opens the picture. */
    public final void showUnlockAd(FragmentActivity activity, final PaintingTaskBrief task) {
        // Only the reward callback is overridden, so closing the ad without a reward records
        // nothing and opens nothing.
        AdManager.AdListener listener = new AdManager.AdListener() {
            @Override
            public void onRewarded(int rewardAmount, String rewardType) {
                record(task, "ad");
                openTask(task, true);
            }
        };
        // A ready ad plays at once. Otherwise loading starts, the fragment's cover is shown, and
        // UnlockAdTimer takes over with this listener and the task.
        if (AdIdRegistry.isAdReady(activity, PaintingTaskListFragment.unlockAdUnits)) {
            AdIdRegistry.showAd(activity, "unlock", PaintingTaskListFragment.unlockAdUnits, listener);
        } else {
            // The ad loads now; the cover shows while UnlockAdTimer waits for it and plays it.
            AdIdRegistry.loadAd(activity, "unlock", PaintingTaskListFragment.unlockAdUnits);
            this$0.showLoading(true);
            new UnlockAdTimer(this$0, activity, this, task, PaintingTaskListFragment.unlockPlacement, 0, 1000).start();
        }
    }

    /**
     * Unlocks the picture with the unlock ad once one is ready: the ad plays, and its reward records
     * the unlock. False when no ad is ready.
     */
    public final boolean unlockTask(int position, PaintingTaskBrief task, String placement) {
        FragmentActivity activity = this$0.getActivity();
        // False tells the caller that nothing played, either because the page is detached or
        // because no unlock ad is ready yet.
        if (activity == null || !AdIdRegistry.isAdReady(activity, PaintingTaskListFragment.unlockAdUnits)) {
            return false;
        }
        // Unlike showUnlockAd, the reward here only records the unlock and does not open the
        // picture.
        AdIdRegistry.showAd(activity, "unlock", PaintingTaskListFragment.unlockAdUnits, new AdManager.AdListener() {
            @Override
            public void onRewarded(int rewardAmount, String rewardType) {
                record(task, "ad");
            }
        });
        return true;
    }

    /** Offers the picture's unlock in the unlock dialog. */
    public final void showUnlockDialog(int type, PaintingTaskBrief task, String label) {
        FragmentActivity activity = this$0.getActivity();
        if (activity == null) {
            return;
        }
        // Shown on the activity's fragment manager under RewardUnlockDialog.TAG.
        RewardUnlockDialog.UnlockDialogFactory.INSTANCE.newInstance(task.getId())
                .show(activity.getSupportFragmentManager(), RewardUnlockDialog.TAG);
    }

    /** Spends an ad ticket for the picture and records the unlock. */
    public final void openWithAdTicket(PaintingTaskBrief task, boolean fromUser) {
        // The unlock is recorded only when useTicket reports success. The picture is not opened
        // here.
        if (this$0.adTicketViewModel.useTicket()) {
            record(task, "ad_ticket");
        }
    }

    private static void record(PaintingTaskBrief task, String source) {
        // The id is read on the caller's thread, so the queued job holds only two strings. The
        // sources written are "diamond", "ad" and "ad_ticket", and isUnlockRecorded with byAd
        // matches "ad" alone.
        final String taskId = task.getId();
        IO.execute(() -> TaskUnlockRecorder.recordUnlock(taskId, source));
    }

    /**
     * Buy and download taps take the same path, whatever their request code or position.
     */
    @Override
    public void onItemBuy(int requestCode, PaintingTaskBrief task) {
        onTaskClick(task);
    }

    @Override
    public void onItemDownload(int position, PaintingTaskBrief task) {
        onTaskClick(task);
    }

    /**
     * The other PagingListener callbacks are empty, so this page reacts only to buy and download
     * taps.
     */
    @Override
    public void onItemPlay(PaintingTaskBrief task) {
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
