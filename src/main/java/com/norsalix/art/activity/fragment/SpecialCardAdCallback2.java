/*
 * Tracks one rewarded ad that unlocks a special-card task on PaintingFragment. Loading, display,
 * reward and close each log an analytics event. The reward flips the BooleanHolder, unlocks the
 * brief through the presenter and stores its unlock key. On dismiss it clears loading, requests
 * the next unlock ad, and opens the task only if the holder is set.
 */
package com.norsalix.art.activity.fragment;

import android.app.Activity;
import android.os.Bundle;

import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController$$ExternalSyntheticOutline0;
import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.ad.AdManager;
import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.BooleanHolder;
import com.ixvonix.lib.CommonUtils;
import com.ixvonix.lib.UnlockedTaskStore;
import kotlin.Unit;
import com.norsalix.art.ad.AdIdRegistry;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;

public final class SpecialCardAdCallback2 implements AdManager.AdListener {

    public final Activity activity;
    public final PaintingTaskBrief brief;
    public final PaintingFragment owner;
    /**
     * Passed in by the caller, who may keep its own reference. onAdDismissed reads whatever value
     * the holder has at that moment.
     */
    public final BooleanHolder rewardState;
    public final PaintingTaskListener presenter;

    public SpecialCardAdCallback2(
            PaintingFragment baseAfter,
            FragmentActivity activity,
            BooleanHolder rewardState,
            PaintingTaskBrief brief,
            PaintingTaskListener presenter) {
        this.owner = baseAfter;
        this.activity = activity;
        this.rewardState = rewardState;
        this.brief = brief;
        this.presenter = presenter;
    }

    @Override
    public final void onAdLoaded(@Nullable Object o) {
        AnalyticsTracker.Companion analytics = AnalyticsTracker.INSTANCE;
        Bundle bundle = CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("result", "success",
                "adType", "admob");
        analytics.logEvent(bundle, "RV_SpecialCard_Request");
    }

    @Override
    public final void onAdLoadFailed(@Nullable String str) {
        AnalyticsTracker.Companion analytics = AnalyticsTracker.INSTANCE;
        // This is the same event as a successful load, told apart only by the result value fail.
        Bundle bundle = CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("result", "fail",
                "adType", "admob");
        analytics.logEvent(bundle, "RV_SpecialCard_Request");
    }

    @Override
    public final void onRewarded(int i, @Nullable String str) {
        // The unlock happens when the reward arrives, before dismissal, so the task stays unlocked
        // and stored even if it is never opened afterwards.
        rewardState.value = true;
        presenter.setLocked(brief.getId(), false);
        UnlockedTaskStore.add(PaintingTaskListener.getUnlockKey(brief));
        AnalyticsTracker.Companion analytics = AnalyticsTracker.INSTANCE;
        Bundle f = CommonUtils.bundleOf("adType", "admob");
        analytics.logEvent(f, "RV_SpecialCard_Finish");
    }

    @Override
    public final void onAdShown() {
        AnalyticsTracker.Companion analytics = AnalyticsTracker.INSTANCE;
        Bundle f = CommonUtils.bundleOf("adType", "admob");
        analytics.logEvent(f, "RV_SpecialCard_Show");
    }

    @Override
    public final void onAdDismissed() {
        // Loading is cleared and the next ad is requested on every dismiss, rewarded or not.
        PaintingFragment.showLoading(owner, false);
        AdIdRegistry.loadAd(activity, "unlock", PaintingTaskListFragment.unlockAdUnits);
        // The task opens only when onRewarded already ran; a user who closes early gets
        // the no-reward event and no navigation.
        if (rewardState.value) {
            owner.openTask(brief);
            // The rewarded close event is logged after the task has been opened.
            AnalyticsTracker.Companion analytics = AnalyticsTracker.INSTANCE;
            Bundle f = CommonUtils.bundleOf("adType", "admob");
            analytics.logEvent(f, "RV_SpecialCard_Close_Rewarded");
            return;
        }
        AnalyticsTracker.Companion analytics = AnalyticsTracker.INSTANCE;
        Bundle f = CommonUtils.bundleOf("adType", "admob");
        analytics.logEvent(f, "RV_SpecialCard_Close_No_Rewarded");
    }
}
