/*
 * Checks every 500 ms, for up to AD_WAIT_MILLIS, whether an ad for the screen's locations is
 * ready. The first ready tick shows it with the shared reward listener. If time runs out, the wait
 * ends with the plain reward.
 */
package com.ixvonix.lib;

import android.os.CountDownTimer;

import com.norsalix.art.activity.PlayingTimeTaskFinishActivity;
import com.norsalix.art.ad.AdIdRegistry;

/** Waits for the "Double" ad of the fallback path: shows it once ready, or ends the wait with the plain reward. */
public final class PlayingTimeTimer extends CountDownTimer {
    private final PlayingTimeTaskFinishActivity activity;
    private final PlayingTimeRewardListener listener;

    public PlayingTimeTimer(PlayingTimeTaskFinishActivity activity, PlayingTimeRewardListener listener) {
        super(PlayingTimeTaskFinishActivity.AD_WAIT_MILLIS, 500L);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (AdIdRegistry.isAdReady(activity, PlayingTimeTaskFinishActivity.adLocations)) {
            // Cancelling first stops later ticks and the onFinish call, so the plain reward isn't
            // given while the ad shows.
            cancel();
            AdIdRegistry.showAd(activity, PlayingTimeTaskFinishActivity.KEY, PlayingTimeTaskFinishActivity.adLocations, listener);
        }
    }

    @Override
    public void onFinish() {
        // Reached only when no tick found an ad ready.
        activity.onAdEnded();
    }
}
