/*
 * CountDownTimer that waits for the "unlock" ad in RewardedAdCache and shows it through the given
 * UnlockCallback once it is ready. Each tick checks that the PaintingFragment is attached and
 * resumed and that the ad is ready. If so, it shows the ad, hides the fragment's loading state and
 * stops. If time runs out while the fragment is resumed, onFinish hides the loading state and
 * tries once more. If the ad is still not ready, it shows a toast and logs an "Ad is not ready"
 * event.
 */
package com.norsalix.art.activity.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.CommonUtils;
import com.ixvonix.lib.ToastUtil;
import com.ixvonix.lib.RewardedAdCache;

// Waits up to 7 s for the unlock to become available, checking every 0.7 s.
public final class UnlockCountdownTimer extends CountDownTimer {
    public final PaintingFragment fragment;
    public final UnlockCallback listener;
    public final Activity activity;

    public UnlockCountdownTimer(PaintingFragment fragment, UnlockCallback listener, FragmentActivity activity) {
        // CountDownTimer ticks once right at start, so readiness is checked about ten times before
        // onFinish.
        super(7000L, 700L);
        this.fragment = fragment;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        // If the fragment is no longer resumed at the end, nothing is done and the loading state
        // is left as it is.
        if (!this.fragment.isResumed()) {
            return;
        }

        PaintingFragment.showLoading(this.fragment, false);
        RewardedAdCache checker = RewardedAdCache.INSTANCE;
        if (RewardedAdCache.isReady("unlock")) {
            checker.show(this.listener, "unlock", false);
        } else {
            int toastFlags = ToastUtil.DEFAULT_FLAGS;
            ToastUtil.INSTANCE.makeText(this.activity, R.string.toast_message_unlock_fail, 0).show();
            Bundle bundle = CommonUtils.bundleOf("type", "Ad is not ready");
            AnalyticsTracker.Logger.logBundleEvent(bundle, "ErrorMessage_onCreate");
        }

        this.cancel();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Cancelling here does not return; the next block repeats the same check and does the
        // showing.
        if (this.fragment.getActivity() != null && this.fragment.isResumed() && RewardedAdCache.isReady("unlock")) {
            this.cancel();
        }

        RewardedAdCache checker = RewardedAdCache.INSTANCE;
        // Unlock is requested only while the fragment is attached and resumed.
        if (this.fragment.getActivity() != null && this.fragment.isResumed() && RewardedAdCache.isReady("unlock")) {
            checker.show(this.listener, "unlock", false);
            PaintingFragment.showLoading(this.fragment, false);
            this.cancel();
        }

    }
}
