/*
 * Waits up to seven seconds for an ad to be ready so that a tapped painting task can be unlocked
 * and opened. On each tick it checks that the list fragment is resumed and the ad is ready. At the
 * first tick where both hold, it tries the unlock, opens the task and records the reward on
 * success, then hides the loader and cancels. If no tick gets that far, onFinish hides the loader
 * and, when the fragment is resumed, makes a last try or shows an unlock failure toast and logs
 * the error.
 */
package com.norsalix.art.activity.fragment;

import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.CommonUtils;
import com.ixvonix.lib.AdRewardTracker;
import com.ixvonix.lib.ToastUtil;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.model.PaintingTaskBrief;

public final class UnlockAdTimer extends CountDownTimer {
    public UnlockAdTimer(PaintingTaskListFragment receiver,
                  FragmentActivity fragmentActivity,
                  PaintingTaskListFragment$taskClickListener$1 clickListener,
                  PaintingTaskBrief task,
                  String placement, int position,
                  long countDownInterval) {
        // The 7000 ms total is fixed; with a countDownInterval of 1000 ms, readiness is checked
        // about once a second over that window.
        super(7000, countDownInterval);
        this.paintingTaskListFragment = receiver;
        this.fragmentActivity = fragmentActivity;
        this.clickListener = clickListener;
        this.task = task;
        this.placement = placement;
        this.position = position;
    }

    @Override
    public void onFinish() {
        // The loader hides when time runs out; if the fragment is not resumed, nothing else
        // happens.
        paintingTaskListFragment.showLoading(false);
        if (paintingTaskListFragment.isResumed()) {
            if (AdManager.isAdReady(fragmentActivity, SpecialCardFragment.adUnits)) {
                if (clickListener.unlockTask(position, task, placement)) {
                    clickListener.openTask(task, false);
                    AdRewardTracker.recordReward("ad_new_card");
                }
            } else {
                // Only this path tells the user about the failure; a fragment that is not resumed
                // gets no toast.
                ToastUtil.Companion.makeText(fragmentActivity, R.string.toast_message_unlock_fail, 0).show();
                AnalyticsTracker.Companion.logEventWithParams(CommonUtils.bundleOf("type", "Ad is not ready"), "ErrorMessage_onCreate");
            }
            cancel();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (paintingTaskListFragment.isResumed() && AdManager.isAdReady(fragmentActivity, SpecialCardFragment.adUnits)) {
            // If unlockTask returns false, the task is not opened and no reward is recorded, but
            // the loader still hides and the timer stops.
            if (clickListener.unlockTask(position, task, placement)) {
                AdRewardTracker.recordReward("ad_new_card");
                clickListener.openTask(task, false);
            }
            paintingTaskListFragment.showLoading(false);
            cancel();
        }
    }

    public final PaintingTaskListFragment paintingTaskListFragment;
    public final FragmentActivity fragmentActivity;
    public final PaintingTaskListFragment$taskClickListener$1 clickListener;
    public final PaintingTaskBrief task;
    public final String placement;
    public final int position;
}
