package com.norsalix.art.activity.fragment;

import android.app.Activity;
import android.os.Bundle;

import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController$$ExternalSyntheticOutline0;
import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.ad.AdManager;
import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.AnalyticsTracker.AnalyticsEvent;
import kotlin.jvm.internal.Ref.BooleanRef;
import com.ixvonix.lib.AdRewardTracker;
import com.ixvonix.lib.CommonUtils;
import kotlin.Unit;
import com.norsalix.art.ad.AdShowHelper;
import com.norsalix.art.model.DailyItem;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;

/**
 * Tracks the special-card rewarded ad. flag holds whether the reward was earned, because reward
 * and close arrive as separate callbacks.
 */
public final class SpecialCardAdCallback implements AdManager.AdListener {
    public SpecialCardAdCallback(SpecialCardFragment specialCardFragment, FragmentActivity fragmentActivity, BooleanRef flag, PaintingTaskBrief paintingTask, DailyItem dailyItem, SpecialCardFragment.SpecialCardCallback callback) {
        this.specialCardFragment = specialCardFragment;
        this.fragmentActivity = fragmentActivity;
        this.flag = flag;
        this.paintingTask = paintingTask;
        this.dailyItem = dailyItem;
        this.callback = callback;
    }

    @Override
    public void onAdShown() {
        AnalyticsEvent value = AnalyticsTracker.analytics;
        Bundle bundle1 = CommonUtils.bundleOf("adType", "admob");
        Unit unit = Unit.INSTANCE;
        AnalyticsEvent.logEventWithParams(bundle1, "RV_SpecialCard_Show");
    }

    @Override
    public void onAdLoaded(@Nullable Object object) {
        AnalyticsEvent value = AnalyticsTracker.analytics;
        // Both load outcomes log under the same event name and are told apart only by the "result"
        // parameter.
        Bundle bundle1 = CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("result", "success", "adType", "admob");
        Unit unit = Unit.INSTANCE;
        AnalyticsEvent.logEventWithParams(bundle1, "RV_SpecialCard_Request");
    }

    @Override
    public void onRewarded(int code, @Nullable String msg) {
        // This must be set before onAdClosed runs, because onAdClosed reads it to choose between
        // unlocking and logging a no-reward close.
        flag.element = true;
        callback.setLocked(paintingTask.getId(), false);
        AnalyticsEvent value = AnalyticsTracker.analytics;
        Bundle bundle1 = CommonUtils.bundleOf("adType", "admob");
        Unit unit = Unit.INSTANCE;
        AnalyticsEvent.logEventWithParams(bundle1, "RV_SpecialCard_Finish");
    }

    @Override
    public void onAdLoadFailed(@Nullable String err) {
        AnalyticsEvent value = AnalyticsTracker.analytics;
        Bundle bundle1 = CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("result", "fail", "adType", "admob");
        Unit unit = Unit.INSTANCE;
        AnalyticsEvent.logEventWithParams(bundle1, "RV_SpecialCard_Request");
    }

    @Override
    public void onAdClosed() {
        // The loading overlay is hidden first, so it never stays above the interstitial or the
        // unlocked card.
        SpecialCardFragment.showLoading(specialCardFragment, false);

        AdShowHelper adManager = AdShowHelper.INSTANCE;
        // An interstitial is attempted on every close, whether or not a reward was earned.
        AdShowHelper.INSTANCE.showInterstitial(fragmentActivity, "unlock", PaintingTaskListFragment.adSource);
        // The card is unlocked only if onRewarded fired earlier for this ad. Otherwise only
        // the no-reward close is logged.
        if (flag.element) {
            AdRewardTracker value = AdRewardTracker.INSTANCE;
            value.getClass();
            AdRewardTracker.recordReward("ad_special_card");
            specialCardFragment.onCardUnlocked(paintingTask, dailyItem);
            AnalyticsEvent value2 = AnalyticsTracker.analytics;
            Bundle bundle1 = CommonUtils.bundleOf("adType", "admob");
            Unit unit = Unit.INSTANCE;
            AnalyticsEvent.logEventWithParams(bundle1, "RV_SpecialCard_Close_Rewarded");
        } else {
            AnalyticsEvent value3 = AnalyticsTracker.analytics;
            Bundle bundle1 = CommonUtils.bundleOf("adType", "admob");
            Unit unit = Unit.INSTANCE;
            AnalyticsEvent.logEventWithParams(bundle1, "RV_SpecialCard_Close_No_Rewarded");
        }
    }

    public final SpecialCardFragment specialCardFragment;
    public final Activity fragmentActivity;
    public final BooleanRef flag;
    public final PaintingTaskBrief paintingTask;
    public final DailyItem dailyItem;
    public final SpecialCardFragment.SpecialCardCallback callback;
}
