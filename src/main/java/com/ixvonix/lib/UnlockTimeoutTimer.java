/*
 * Runs as a CountDownTimer of 7000 ms with 1000 ms ticks. Each tick checks RewardedAdCache for a
 * ready "unlock" ad while the dialog is resumed, shows it through RewardedAdLoader, then cancels
 * so neither later ticks nor onFinish show it again. onFinish checks once more and otherwise falls
 * back to a toast and an "Ad is not ready" error event.
 */
package com.ixvonix.lib;

import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.activity.fragment.UnlockDialogFragment;

/**
 * Waits up to 7000 ms for the "unlock" rewarded ad asked for by the unlock dialog; shows it as
 * soon as it is ready, else tells the user the unlock failed. Its listener was set beforehand.
 */
public final class UnlockTimeoutTimer extends CountDownTimer {
    public final UnlockDialogFragment unlockDialog;
    public final FragmentActivity activity;

    public UnlockTimeoutTimer(UnlockDialogFragment unlockDialog, FragmentActivity activity) {
        super(7000L, 1000L);
        this.unlockDialog = unlockDialog;
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (unlockDialog.isResumed() && RewardedAdCache.isReady("unlock")) {
            unlockDialog.setLoading(false);
            // Unlike UnlockAdTimeoutTimer, no listener is passed here.
            RewardedAdLoader.show("unlock", false, 6);
            cancel();
        }
    }

    @Override
    public void onFinish() {
        // The loading state ends at timeout; a dialog no longer on screen shows nothing else.
        unlockDialog.setLoading(false);
        if (!unlockDialog.isResumed()) {
            return;
        }
        if (RewardedAdCache.isReady("unlock")) {
            RewardedAdLoader.show("unlock", false, 6);
        } else {
            ToastUtil.Companion.makeText(activity, R.string.toast_message_unlock_fail, 0).show();
            AnalyticsTracker.Companion.logEventWithParams(CommonUtils.bundleOf("type", "Ad is not ready"), "ErrorMessage_onCreate");
        }
    }
}
