/*
 * Polls RewardedAdCache under the "unlock" key on each tick of a CountDownTimer whose length and
 * interval the caller picks. All showing goes through show(), which hands the ad to the given
 * listener and logs the show. The theme screen's isResumed field is read afresh each time. A
 * screen sent to the back mid-wait only blocks the show; the timer keeps running until its
 * deadline.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.activity.ThemeDetailActivity;

/**
 * Waits on the theme screen for the "unlock" ad that is loading behind the loading overlay: the
 * first tick that finds it ready, while the screen is in front, shows it to the listener; at the
 * deadline the overlay hides, and a screen in front shows the ad if ready, else tells the user it
 * failed.
 */
public final class UnlockAdTimer extends CountDownTimer {
    public final ThemeDetailActivity themeActivity;
    public final UnlockAdListener listener;
    public final Activity activity;

    public UnlockAdTimer(ThemeDetailActivity themeActivity, UnlockAdListener listener, Activity activity,
            long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.themeActivity = themeActivity;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (themeActivity.isResumed && RewardedAdCache.isReady("unlock")) {
            show();
            themeActivity.setLoadingAdVisible(false);
            // Cancelling keeps later ticks and onFinish from showing the ad a second time.
            cancel();
        }
    }

    @Override
    public void onFinish() {
        themeActivity.setLoadingAdVisible(false);
        if (!themeActivity.isResumed) {
            return;
        }
        if (RewardedAdCache.isReady("unlock")) {
            show();
        } else {
            ToastUtil.makeText(activity, R.string.toast_message_unlock_fail, 0).show();
            Bundle bundle = new Bundle();
            bundle.putString("type", "Ad is not ready");
            AnalyticsTracker.logEvent(bundle, "ErrorMessage_onCreate");
        }
        cancel();
    }

    private void show() {
        // Every show, whether from a tick or from onFinish, also logs the special-card show event.
        RewardedAdCache.INSTANCE.show(listener, "unlock", false);
        AnalyticsTracker.logEvent("RewardVideo_SpecialCard_show");
    }
}
