package com.ixvonix.lib;

import android.app.Activity;

import com.norsalix.art.activity.ThemeDetailActivity;
import com.norsalix.art.activity.fragment.UnlockDialogFragment;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * Listens to an "unlock" ad shown to unlock something: the unlock dialog's item (shown through
 * {@link AdManager#showAd}), or a theme's task (shown on the theme screen). The reward marks the
 * state; on close the loading ends, and only a rewarded close unlocks.
 */
public final class UnlockAdListener implements AdManager.AdListener {
    public final UnlockDialogFragment dialog;
    public final RewardState state;
    public final Activity activity;
    public final ThemeDetailActivity themeActivity;
    public final PaintingTaskBrief task;

    public UnlockAdListener(UnlockDialogFragment dialog, RewardState state, Activity activity) {
        this.dialog = dialog;
        this.state = state;
        this.activity = activity;
        this.themeActivity = null;
        this.task = null;
    }

    public UnlockAdListener(ThemeDetailActivity themeActivity, PaintingTaskBrief task, Activity activity) {
        this.dialog = null;
        this.state = new RewardState();
        this.activity = activity;
        this.themeActivity = themeActivity;
        this.task = task;
    }

    @Override
    public void onRewarded(int rewardAmount, String rewardType) {
        state.rewarded = true;
        if (themeActivity != null) {
            themeActivity.markUnlockShown(task.getId(), false);
        }
    }

    @Override
    public void onAdClosed() {
        if (themeActivity != null) {
            themeActivity.setLoadingAdVisible(false);
            if (state.rewarded) {
                AdRewardTracker.onAdWatched(themeActivity.getUnlockAdLocation(task));
                themeActivity.openTask(task, true);
            }
            return;
        }
        dialog.setLoading(false);
        AdManager.loadAd(activity, "unlock", dialog.adUnits);
        if (state.rewarded) {
            unlock(dialog);
        }
    }

    /** The dialog's item is unlocked by the ad: it is marked so and applied. */
    static void unlock(UnlockDialogFragment dialog) {
        dialog.unlocked = true;
        UnlockDialogFragment.Listener listener = dialog.listener;
        if (listener != null) {
            listener.onApply();
        }
    }
}
