/*
 * Handles the rewarded-ad callbacks that gate opening a special-card painting task. onRewarded and
 * onAdClosed share adState: the reward callback sets it, and the close callback reads it to decide
 * whether to open the task through the presenter. Every close also hides the loading indicator and
 * starts preloading an "unlock" ad. The load result, the ad being shown, the reward and the close
 * each log their own analytics event.
 */
package com.norsalix.art.activity.fragment;

import android.app.Activity;

import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController$$ExternalSyntheticOutline0;
import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.ad.AdManager;
import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.BooleanHolder;
import com.ixvonix.lib.CommonUtils;
import com.ixvonix.lib.AdRewardTracker;
import com.norsalix.art.ad.AdPreloader;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;

public final class RewardAdCloseListener implements AdManager.RewardedAdListener {

    public final DailyBadgeFragment taskPresenter;
    public final Activity activity;
    /**
     * onRewarded sets this and onAdClosed reads it, but nothing here resets it, so its starting
     * value comes from the caller.
     */
    public final BooleanHolder adState;
    public final PaintingTaskBrief brief;

    public RewardAdCloseListener(DailyBadgeFragment taskPresenter, FragmentActivity activity, BooleanHolder adState,
            PaintingTaskBrief brief) {
        this.taskPresenter = taskPresenter;
        this.activity = activity;
        this.adState = adState;
        this.brief = brief;
    }

    @Override
    public final void onAdClosed() {
        DailyBadgeFragment taskPresenter = this.taskPresenter;
        // The loading indicator is hidden on every close, whether or not a reward arrived.
        taskPresenter.setLoadingVisible(false);
        // Starts preloading an "unlock" ad with the list fragment's ad units as soon as this ad
        // closes.
        AdPreloader.preload(activity, "unlock", PaintingTaskListFragment.unlockAdUnits);
        // adState.value is set only in onRewarded, so the task opens only when the reward
        // callback arrived before the close.
        if (adState.value) {
            this.taskPresenter.openTaskActivity(brief);
            AnalyticsTracker.LOGGER.logEvent(CommonUtils.bundleOf("adType", "admob"), "RV_SpecialCard_Close_Rewarded");
        } else {
            AnalyticsTracker.LOGGER.logEvent(CommonUtils.bundleOf("adType", "admob"), "RV_SpecialCard_Close_No_Rewarded");
        }
    }

    @Override
    public final void onAdLoadFailed(@Nullable String errorCode) {
        // Load failure and load success log the same event name and differ only in the "result"
        // value.
        AnalyticsTracker.LOGGER.logEvent(CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("result", "fail", "adType",
                "admob"), "RV_SpecialCard_Request");
    }

    @Override
    public final void onAdLoaded(@Nullable Object loadedAdModel) {
        AnalyticsTracker.LOGGER.logEvent(CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("result", "success", "adType",
                "admob"), "RV_SpecialCard_Request");
    }

    @Override
    public final void onRewarded(int rewardAmount, @Nullable String rewardType) {
        adState.value = true;
        this.taskPresenter.markEnterAdShown(brief.getId(), false);
        AdRewardTracker instance = AdRewardTracker.INSTANCE;
        String placement = this.taskPresenter.getAdPlacement(brief);
        instance.getClass();
        // The reward is recorded under the placement that the presenter derives from this brief.
        AdRewardTracker.recordReward(placement);
        AnalyticsTracker.LOGGER.logEvent(CommonUtils.bundleOf("adType", "admob"), "RV_SpecialCard_Finish");
    }

    @Override
    public final void onAdShown() {
        AnalyticsTracker.LOGGER.logEvent(CommonUtils.bundleOf("adType", "admob"), "RV_SpecialCard_Show");
        AnalyticsTracker.LOGGER.trackPicSource("theme_pic");
    }
}
