/*
 * Waits up to 7 seconds for the unlock rewarded ad to be ready, checking on each tick, so the
 * ranking fragment's locked task can be unlocked. As soon as the ad is ready, it is shown with the
 * reward callback, the fragment's loading state is cleared, and the timer cancels. If the time
 * runs out, the ad is shown if it became ready; otherwise a failure toast and an error event are
 * produced.
 */
package com.norsalix.art.activity.fragment;

import android.app.Activity;
import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.CommonUtils;
import com.ixvonix.lib.ToastUtil;
import com.norsalix.art.ad.AdIdRegistry;
import com.norsalix.art.ad.AdManager;

public final class RewardVideoTimer extends CountDownTimer {
    public final Activity activity;
    public final AdManager.AdListener rewardCallback;
    public final RankingFragment fragment;

    public RewardVideoTimer(RankingFragment fragment, FragmentActivity activity, AdManager.AdListener rewardCallback,
                            long duration) {
        // The total wait is fixed at 7000 ms. The duration parameter sets the tick interval. For
        // example, a duration of 1000 gives about seven readiness checks.
        super(7000L, duration);
        this.fragment = fragment;
        this.activity = activity;
        this.rewardCallback = rewardCallback;
    }

    @Override
    public void onTick(final long millisUntilFinished) {
        // Ticks are skipped while the fragment is detached or not resumed.
        if (fragment.getActivity() == null || !fragment.isResumed()) {
            return;
        }
        if (fragment.getActivity() != null && fragment.isResumed()) {
            if (AdIdRegistry.isAdReady(activity, PaintingTaskListFragment.unlockAdUnits)) {
                cancel();
            }
        }
        // The ad is shown only on a tick where the fragment is attached and resumed. Loading is
        // then cleared and the timer cancelled, so onFinish does not run a second attempt.
        if (AdIdRegistry.isAdReady(activity, PaintingTaskListFragment.unlockAdUnits)) {
            AdIdRegistry.showAd(activity, "unlock", PaintingTaskListFragment.unlockAdUnits,
                    rewardCallback);

            AnalyticsTracker.instance.logTrackerEvent(AnalyticsTracker.instance, "RewardVideo_SpecialCard_show");
            fragment.setLoading(false);
            cancel();
        }
    }

    @Override
    public void onFinish() {
        // The loading state ends at timeout; if the fragment is not resumed, nothing is shown.
        fragment.setLoading(false);
        if (!fragment.isResumed()) {
            return;
        }

        // On timeout, a ready ad is still shown. Otherwise the user sees the unlock-failure toast
        // and the error event records "Ad is not ready".
        if (AdIdRegistry.isAdReady(activity, PaintingTaskListFragment.unlockAdUnits)) {
            AdIdRegistry.showAd(activity, "unlock", PaintingTaskListFragment.unlockAdUnits,
                    rewardCallback);
            AnalyticsTracker.instance.logTrackerEvent(AnalyticsTracker.instance, "RewardVideo_SpecialCard_show");
        } else {
            int mode = ToastUtil.mode;
            ToastUtil.Companion.makeText(activity, R.string.toast_message_unlock_fail, 0).show();
            AnalyticsTracker.instance.logEvent(CommonUtils.bundleOfString("type", "Ad is not ready"), "ErrorMessage_onCreate");
        }
        cancel();
    }
}
