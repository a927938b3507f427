/*
 * Reacts to loading a rewarded unlock ad for a CheckInRewardDialog. A loaded ad is shown at once
 * through the dialog's reward controller, with an UnlockDismissCallback. A failed load shows a
 * toast and hides the dialog's loading view.
 */
package com.norsalix.art.activity.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.ad.AdManager;
import com.ixvonix.lib.ToastUtil;

import org.jetbrains.annotations.Nullable;

public final class UnlockAdCallback implements AdManager.AdListener {
    public final CheckInRewardDialog dialog;
    public final FragmentActivity activity;

    public UnlockAdCallback(CheckInRewardDialog checkInRewardDialog, FragmentActivity fragmentActivity) {
        this.dialog = checkInRewardDialog;
        this.activity = fragmentActivity;
    }

    @Override
    public final void onAdLoaded(@Nullable Object obj) {
        CheckInRewardDialog dialog = this.dialog;
        // Each successful load gets a new dismiss callback, which starts with rewarded set to
        // false.
        dialog.rewardController.show(this.activity, new UnlockDismissCallback(dialog));
    }

    @Override
    public final void onAdLoadFailed(@Nullable String str) {
        ToastUtil.Companion.makeText(this.activity, R.string.toast_message_unlock_fail, 0).show();
        // The loading view is hidden only on failure here; after a successful load, the dismiss
        // callback hides it.
        View loadingView = this.dialog.loadingView;
        loadingView.setVisibility(View.GONE);
    }
}
