/*
 * Handles the outcomes of the reward-break prompt by driving the PaintingTaskActivity it holds.
 * Cancelling restores the double-hint display and may resume auto-painting. Confirming shows the
 * rewarded ad if it is loaded, or otherwise the card ad, reported as interstitial. If neither ad
 * is ready, it starts loading both and shows a loading view. Cancel and confirm both end with the
 * same auto-paint check, and confirm also restarts the idle hint timer.
 */
package com.ixvonix.lib;

import kotlin.Unit;

import android.os.Bundle;
import android.view.View;

import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.fragment.BaseDialogFragment;
import com.norsalix.art.activity.fragment.RewardBreakDialog;

import java.util.Objects;

public final class PaintingAdCallback implements AdCallback {
    public final PaintingTaskActivity activity;

    public PaintingAdCallback(PaintingTaskActivity paintingTaskActivity) {
        this.activity = paintingTaskActivity;
    }

    @Override
    public final void onCancel() {
        PaintingTaskActivity current = this.activity;
        String str = PaintingTaskActivity.pendingTaskId;
        current.showDoubleHints(true);
        PaintingTaskActivity checkActivity = this.activity;
        // paintingViewModel must be set before this callback fires. A null here throws an
        // uninitialized-property error instead of skipping auto-paint.
        if (checkActivity.paintingViewModel == null) {
            KotlinChecks.throwUninitialized("paintingViewModel");
            throw null;
        } else if (BucketHelper.shouldAutoPaint(checkActivity, checkActivity.bucketInfo.getAlreadyUseBucket())) {
            PaintingTaskActivity paintingActivity = this.activity;
            if (paintingActivity.autoPaintEnabled) {
                paintingActivity.bucketInfo.setAutoPainting(true);
                this.activity.autoPaintNextSection();
            }
        }
    }

    @Override
    public void onShow() {

    }

    @Override
    public final void onConfirm() {
        PaintingTaskActivity current = this.activity;
        String str = PaintingTaskActivity.pendingTaskId;
        // The rewarded ad takes priority over the card ad. In each ready branch, the dialog is
        // dismissed before the ad is shown.
        if (current.isRewardAdLoaded()) {
            BaseDialogFragment baseDialogFragment = this.activity.rewardDialog;
            if (baseDialogFragment != null) {
                baseDialogFragment.dismissAllowingStateLoss();
            }
            PaintingTaskActivity paintingActivity = this.activity;
            HintManager companion = HintManager.INSTANCE;
            Objects.requireNonNull(companion);
            // The reward is getBreakRewardCount() times rewardHintDefaultAmount. For example, a
            // count of 2 with a default of 3 gives 6 hints.
            PaintingTaskActivity.showRewardAd$default(paintingActivity, paintingActivity.getBreakRewardCount() * HintManager.rewardHintDefaultAmount, false, false, 6);
            AnalyticsTracker.AnalyticsEvent reporter = AnalyticsTracker.INSTANCE;
            Bundle bundleOf = UiAndLogHelpers.bundleOf("type", "rewarded");
            reporter.dispatchEvent(bundleOf, "AdsBreak_AdShow");
        } else if (this.activity.cardEventAd.isLoaded()) {
            BaseDialogFragment baseDialogFragment = this.activity.rewardDialog;
            if (baseDialogFragment != null) {
                baseDialogFragment.dismissAllowingStateLoss();
            }
            PaintingTaskActivity paintingActivity = this.activity;
            HintManager companion = HintManager.INSTANCE;
            Objects.requireNonNull(companion);
            // Same reward amount as the rewarded branch, but the third argument is true and the
            // last is 2 instead of 6.
            PaintingTaskActivity.showRewardAd$default(paintingActivity, paintingActivity.getBreakRewardCount() * HintManager.rewardHintDefaultAmount, false, true, 2);
            AnalyticsTracker.AnalyticsEvent reporter = AnalyticsTracker.INSTANCE;
            Bundle bundleOf = UiAndLogHelpers.bundleOf("type", "interstitial");
            reporter.dispatchEvent(bundleOf, "AdsBreak_AdShow");
        } else {
            // Neither ad is ready, so both loads start and the dialog's loading view is made
            // visible while they run.
            this.activity.loadRewardAd();
            PaintingTaskActivity adActivity = this.activity;
            adActivity.cardEventAd.load(adActivity, null);
            RewardBreakDialog rewardBreakDialog = this.activity.rewardDialog;
            if (rewardBreakDialog != null) {
                View loadingView = rewardBreakDialog.loadingView;
                if (loadingView != null) {
                    loadingView.setVisibility(View.VISIBLE);
                } else {
                    // If the dialog is present but its loadingView was never bound, this throws
                    // instead of skipping.
                    KotlinChecks.throwUninitialized("loadingView");
                    throw null;
                }
            }
            PaintingTaskActivity giftActivity = this.activity;
            View giftView = giftActivity.ivGift;
            if (giftView != null) {
                // Posts a PaintingTaskRunnable, built with 1, through ivGift to run 5000 ms later.
                giftView.postDelayed(new PaintingTaskRunnable(giftActivity, 1), 5000L);
            } else {
                KotlinChecks.throwUninitialized("ivGift");
                throw null;
            }
        }
        // This runs after whichever ad branch was taken, so auto-paint can resume even while the
        // ads are still loading.
        PaintingTaskActivity checkActivity = this.activity;
        if (checkActivity.paintingViewModel == null) {
            KotlinChecks.throwUninitialized("paintingViewModel");
            throw null;
        } else if (BucketHelper.shouldAutoPaint(checkActivity, checkActivity.bucketInfo.getAlreadyUseBucket())) {
            PaintingTaskActivity paintingActivity = this.activity;
            if (paintingActivity.autoPaintEnabled) {
                paintingActivity.bucketInfo.setAutoPainting(true);
                this.activity.autoPaintNextSection();
            }
        }
        // The idle hint timer restarts on every confirm, whatever ad branch ran. onCancel does not
        // restart it.
        this.activity.startIdleHintTimer();
    }
}
