package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.UnlockDialogFragment;
import com.norsalix.art.ad.AdManager;

/**
 * Listens to the rewarded "unlock" ad that the unlock dialog's watch button shows. The reward marks
 * the state; on close the loading ends, the next "unlock" ad is asked for, and a rewarded close
 * unlocks the dialog's item and applies it.
 */
public final class UnlockRewardListener implements AdManager.AdListener {
    public final UnlockDialogFragment dialog;
    public final RewardState state;
    public final FragmentActivity activity;

    public UnlockRewardListener(UnlockDialogFragment dialog, RewardState state, FragmentActivity activity) {
        this.dialog = dialog;
        this.state = state;
        this.activity = activity;
    }

    @Override
    public void onRewarded(int rewardAmount, String rewardType) {
        state.rewarded = true;
    }

    @Override
    public void onAdClosed() {
        dialog.setLoading(false);
        RewardedAdLoader.load(activity, "unlock", false, 12);
        if (state.rewarded) {
            UnlockAdListener.unlock(dialog);
        }
    }
}
