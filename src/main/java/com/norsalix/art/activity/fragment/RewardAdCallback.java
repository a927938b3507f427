/*
 * Listener for loading a rewarded ad on behalf of a HintDialog. When the ad loads, it shows the ad
 * right away with a new AdCloseCallback that tracks the reward. When loading fails, it shows a
 * toast and hides the dialog's loading view.
 */
package com.norsalix.art.activity.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.AdCallbacks;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.ToastUtil;

import org.jetbrains.annotations.Nullable;

public final class RewardAdCallback extends AdCallbacks.Listener {
    public final HintDialog fragment;
    public final FragmentActivity activity;

    public RewardAdCallback(HintDialog fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onLoaded(@Nullable Object result) {
        HintDialog fragment = this.fragment;
        // A fresh AdCloseCallback per showing means its rewarded flag always starts false.
        fragment.adController.showAd(this.activity, new AdCloseCallback(fragment));
    }

    @Override
    public final void onFailed(@Nullable String message) {
        int toastFlags = ToastUtil.DEFAULT_FLAGS;
        ToastUtil.INSTANCE.makeText(this.activity, R.string.toast_message_reward_fail, 0).show();
        // Reading the view before the dialog has set it throws as an unset late-init property.
        View loadingView = this.fragment.loadingView;
        if (loadingView == null) {
            KotlinChecks.throwUninitializedPropertyAccessException("loadingView");
            throw null;
        }

        loadingView.setVisibility(View.GONE);
    }
}
