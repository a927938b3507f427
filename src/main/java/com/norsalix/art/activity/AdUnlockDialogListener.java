/*
 * Connects the reward unlock dialog to the theme screen for one picture. Each callback forwards to
 * ThemeDetailActivity, which opens the picture, plays the unlock ad or records the unlock. The
 * listener keeps the activity, the picture and the fragment manager from construction and has no
 * other state. The unlock-all path stores the picture on the activity as pendingResultBrief before
 * the offer starts, so the later result can find it.
 */
package com.norsalix.art.activity;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.ixvonix.lib.RewardedAdLoader;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.activity.fragment.PromotionStoreDialog;
import com.norsalix.art.activity.fragment.RewardUnlockDialog;
import com.norsalix.art.ad.AdUnlockManager;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * The unlock dialog's listener for one picture of the theme screen: the picture unlocks by the
 * unlock ad, an ad ticket, or the unlock-all offer; the store opens from the dialog.
 */
public final class AdUnlockDialogListener implements RewardUnlockDialog.UnlockDialogListener {
    /** The request of the unlock-all offer; its result opens the held picture. */
    public static final int REQUEST_UNLOCK_ALL = 104;

    public final ThemeDetailActivity themeActivity;
    public final PaintingTaskBrief task;
    public final FragmentManager fragmentManager;

    public AdUnlockDialogListener(ThemeDetailActivity activity, PaintingTaskBrief task, FragmentManager fragmentManager) {
        this.themeActivity = activity;
        this.task = task;
        this.fragmentManager = fragmentManager;
    }

    /** The screen decides, as the daily tab's does: the unlock ad can be shown once it is ready. */
    @Override
    public boolean canUnlockWith(boolean isAdWatched) {
        // The isAdWatched argument is ignored; only the activity's readiness check decides.
        return themeActivity.isUnlockAdReady();
    }

    /**
     * When the dialog starts, and again while it waits, the unlock ad loads unless one is ready: from the
     * pool, or the placements that {@link ThemeDetailActivity#isUnlockAdReady} asks.
     */
    @Override
    public void onLoadingStateChanged(boolean isLoading) {
        if (themeActivity.isUnlockAdReady()) {
            return;
        }
        // Pooled placements load through RewardedAdLoader. Otherwise the manager loads the
        // placements listed by the task list fragment.
        if (AdUnlockManager.usesRewardedPool("unlock")) {
            RewardedAdLoader.load(themeActivity, "unlock", false, 12);
        } else {
            AdUnlockManager.loadRewarded(AdUnlockManager.INSTANCE, themeActivity, "unlock", PaintingTaskListFragment.UNLOCK_AD_LOCATIONS);
        }
    }

    /** The watch button after the wait: the unlock ad plays, and the picture opens when it was watched. */
    @Override
    public void onResultReported(boolean isUnlocked) {
        themeActivity.showUnlockAd(task);
    }

    @Override
    public void onRemoveAdPurchased() {
        // Buying ad removal opens the picture straight away, with the same argument that
        // onLoadingFinished passes.
        themeActivity.openTask(task, true);
    }

    @Override
    public void onUnlockRequested() {
        // The store dialog shows only when PromotionStoreDialog allows it; otherwise the request
        // does nothing.
        if (PromotionStoreDialog.canShow(themeActivity)) {
            PromotionStoreDialog.newInstance("purchase").show(fragmentManager, "promotion_store_dialog");
        }
    }

    /** The unlock-all offer; its result (REQUEST_UNLOCK_ALL) opens this picture. */
    @Override
    public void onWatchAdRequested() {
        // This is set before the offer starts, because its result comes back later without the
        // picture.
        themeActivity.pendingResultBrief = task;
        Intent intent = ChristmasPromotionActivity.PromotionIntentFactory.createIntent(themeActivity, false, null, null, "unlock_all", 56);
        ModuleDetailUnlockListener.startActivityForResultSafely(themeActivity, intent, REQUEST_UNLOCK_ALL);
    }

    @Override
    public void onLoadingFinished() {
        themeActivity.openTask(task, true);
    }

    /** Spends an ad ticket for the picture; the picture then needs no ad again. */
    @Override
    public boolean isAdReady() {
        // useTicket both checks and spends. The unlock is recorded only after a ticket was really
        // spent, so a failed spend leaves the picture locked and returns false to the dialog.
        boolean spent = themeActivity.adTicketViewModel.useTicket();
        if (spent) {
            themeActivity.markUnlockShown(task.getId(), true);
        }
        return spent;
    }
}
