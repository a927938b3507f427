/*
 * onRewarded only records the reward and adds the hearts. The dialog itself is acted on in
 * onAdClosed, once the ad is gone, and only if a reward came first. A failed load never reaches
 * onAdClosed's dismissal, so the dialog stays open with its loading view hidden.
 */
package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.ad.AdManager;
import com.norsalix.art.activity.fragment.PrincessEventDialog;
import com.norsalix.art.model.PrincessEventInfo;

/**
 * The rewarded video of the princess event dialog: its loading view hides when the ad ends or
 * fails, a reward adds the ad's reward amount to the hearts, and closes the dialog as its "go"
 * button does (the listener is told).
 */
public final class VideoRewardCallback implements AdManager.AdListener {
    private final PrincessEventDialog dialog;
    private final FragmentActivity activity;
    /**
     * Set by onRewarded; an ad closed without a reward leaves the dialog open.
     */
    private boolean rewarded;

    public VideoRewardCallback(PrincessEventDialog dialog, FragmentActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onAdLoadFailed(String failDescription) {
        hideLoading();
    }

    @Override
    public void onRewarded(int rewardAmount, String rewardType) {
        rewarded = true;
        PrincessEventInfo.Companion.getPrincessEventInfo().addHeart(rewardAmount);
        Analytics.logEvent(null, "PrincessEvent_VideoDialog_reward");
    }

    @Override
    public void onAdClosed() {
        hideLoading();
        // Nothing is dismissed while the host activity is finishing.
        if (rewarded && !activity.isFinishing()) {
            if (dialog.listener != null) {
                dialog.listener.onDismiss();
            }
            // dismissAllowingStateLoss does not throw if the activity has already saved its state,
            // which can happen while the ad covers it.
            dialog.dismissAllowingStateLoss();
        }
    }

    /**
     * With no loading view, nothing is hidden.
     */
    private void hideLoading() {
        if (dialog.loadingView != null) {
            dialog.loadingView.setVisibility(android.view.View.GONE);
        }
    }
}
