/*
 * Finishes a rewarded unlock for a CheckInRewardDialog. onRewarded records the reward.
 * onAdDismissed hides loading and, when rewarded, notifies the dialog's listener with true and
 * closes the dialog.
 */
package com.norsalix.art.activity.fragment;

import android.view.View;

import com.norsalix.art.ad.AdManager;

import org.jetbrains.annotations.Nullable;

public final class UnlockDismissCallback implements AdManager.AdListener {
    public boolean rewarded;
    public final CheckInRewardDialog dialog;

    public UnlockDismissCallback(CheckInRewardDialog checkInRewardDialog) {
        this.dialog = checkInRewardDialog;
    }

    @Override
    public final void onRewarded(int i, @Nullable String str) {
        this.rewarded = true;
    }

    @Override
    public final void onAdDismissed() {
        View loadingView = this.dialog.loadingView;
        loadingView.setVisibility(View.GONE);
        if (this.rewarded) {
            CheckInRewardDialog.RewardActionListener listener = this.dialog.listener;
            // With no listener set, the dialog still closes.
            if (listener != null) {
                listener.onActionChanged(true);
            }
            this.dialog.dismissAllowingStateLoss();
            // Cleared after use, so a repeat dismiss without a new reward only hides loading.
            this.rewarded = false;
        }
    }
}
