/*
 * Runs as a CountDownTimer of 7000 ms that ticks every 1000 ms. Each tick shows the ad once the
 * dialog is resumed and AdManager reports an ad ready among adUnits. The tick then cancels, so
 * neither later ticks nor onFinish run. If no tick succeeded, onFinish makes one last check and
 * otherwise shows a toast and logs an "Ad is not ready" error event.
 */
package com.ixvonix.lib;

import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.activity.fragment.UnlockDialogFragment;
import com.norsalix.art.ad.AdManager;

import java.util.List;

/**
 * Waits up to 7000 ms for an ad of the unlock dialog's placements; shows it to the listener as
 * soon as one is ready, else tells the user the unlock failed.
 */
public final class UnlockAdTimeoutTimer extends CountDownTimer {
    public final UnlockDialogFragment unlockDialog;
    public final FragmentActivity activity;
    public final List<AdPlacement> adUnits;
    /**
     * Passed unchanged to AdManager.showAd.
     */
    public final Object listener;

    public UnlockAdTimeoutTimer(UnlockDialogFragment unlockDialog, FragmentActivity activity,
            List<AdPlacement> adUnits, Object listener) {
        super(7000L, 1000L);
        this.unlockDialog = unlockDialog;
        this.activity = activity;
        this.adUnits = adUnits;
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (unlockDialog.isResumed() && AdManager.isAdReady(activity, adUnits)) {
            unlockDialog.setLoading(false);
            AdManager.showAd(activity, "unlock", adUnits, listener);
            // Without cancel, later ticks could show the ad again.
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
        // The ad may become ready between the last tick and the deadline, hence this final check.
        if (AdManager.isAdReady(activity, adUnits)) {
            AdManager.showAd(activity, "unlock", adUnits, listener);
        } else {
            ToastUtil.Companion.makeText(activity, R.string.toast_message_unlock_fail, 0).show();
            AnalyticsTracker.Companion.logEventWithParams(CommonUtils.bundleOf("type", "Ad is not ready"), "ErrorMessage_onCreate");
        }
    }
}
