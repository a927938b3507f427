/*
 * Listens to a rewarded ad that unlocks a special card picture, for either of two owners. The
 * first constructor serves the special card fragment: it shares a reward flag supplied by the
 * caller and unlocks through the fragment's callback. On close it hides loading, shows an
 * interstitial and reports the unlocked card. The second constructor serves an event dialog: it
 * owns a fresh flag and leaves the fragment, daily item and callback null. For that reason, each
 * method that could reach those fields checks eventDialog first. Show, request, finish and close
 * events are logged with adType admob.
 */
package com.norsalix.art.activity.fragment;

import android.app.Activity;
import android.os.Bundle;

import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController$$ExternalSyntheticOutline0;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.norsalix.art.ad.AdManager;
import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.AnalyticsTracker.AnalyticsEvent;
import kotlin.jvm.internal.Ref.BooleanRef;
import com.ixvonix.lib.AdRewardTracker;
import com.ixvonix.lib.UnlockViewModel;
import com.ixvonix.lib.CommonUtils;
import kotlin.Unit;
import com.norsalix.art.ad.AdShowHelper;
import com.norsalix.art.model.DailyItem;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;

/**
 * Tracks the special-card rewarded ad. flag holds whether the reward was earned, because reward
 * and close arrive as separate callbacks. Made with an event dialog (the constellations or the
 * princess event), the ad unlocks that dialog's locked picture instead: the reward records the
 * unlock, and the close opens the picture.
 */
public final class SpecialCardAdCallback implements AdManager.AdListener {
    /**
     * The flag is the caller's BooleanRef, so the caller sees the reward state that this callback
     * sets.
     */
    public SpecialCardAdCallback(SpecialCardFragment specialCardFragment, FragmentActivity fragmentActivity, BooleanRef flag, PaintingTaskBrief paintingTask, DailyItem dailyItem, SpecialCardFragment.SpecialCardCallback callback) {
        this.specialCardFragment = specialCardFragment;
        this.eventDialog = null;
        this.fragmentActivity = fragmentActivity;
        this.flag = flag;
        this.paintingTask = paintingTask;
        this.dailyItem = dailyItem;
        this.callback = callback;
    }

    public SpecialCardAdCallback(BaseDialogFragment eventDialog, FragmentActivity fragmentActivity, PaintingTaskBrief paintingTask) {
        this.specialCardFragment = null;
        this.eventDialog = eventDialog;
        this.fragmentActivity = fragmentActivity;
        // A fresh flag starts false, so a close with no reward before it unlocks nothing.
        this.flag = new BooleanRef();
        this.paintingTask = paintingTask;
        this.dailyItem = null;
        this.callback = null;
    }

    /** The event dialog's loading view, shown while its ad loads. */
    @Nullable
    private View eventLoadingView() {
        // Only the two known event dialogs expose a loading view. Any other owner, including the
        // card path where eventDialog is null, yields null, and the callers then skip hiding.
        if (eventDialog instanceof ConstellationsEventFragment) {
            return ((ConstellationsEventFragment) eventDialog).loadingView;
        }
        if (eventDialog instanceof PrincessEventFragment) {
            return ((PrincessEventFragment) eventDialog).loadingView;
        }
        return null;
    }

    @Override
    public void onAdShown() {
        AnalyticsEvent value = AnalyticsTracker.analytics;
        Bundle bundle1 = CommonUtils.bundleOf("adType", "admob");
        AnalyticsEvent.logEventWithParams(bundle1, "RV_SpecialCard_Show");
    }

    @Override
    public void onAdLoaded(@Nullable Object object) {
        AnalyticsEvent value = AnalyticsTracker.analytics;
        Bundle bundle1 = CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("result", "success", "adType", "admob");
        AnalyticsEvent.logEventWithParams(bundle1, "RV_SpecialCard_Request");
        // Only the constellations dialog shows the ad from here. It passes this same listener, so
        // the reward and close of that ad come back to this object. For any other owner, this
        // method only logs.
        if (eventDialog instanceof ConstellationsEventFragment) {
            ((ConstellationsEventFragment) eventDialog).getAdManager().show(fragmentActivity, this);
        }
    }

    @Override
    public void onRewarded(int code, @Nullable String msg) {
        flag.element = true;
        if (eventDialog != null) {
            // The unlock goes through the activity-scoped UnlockViewModel, tagged with the source
            // ad. Other fragments of the same activity share that view model instance.
            new ViewModelProvider((FragmentActivity) fragmentActivity).get(UnlockViewModel.class).unlock(paintingTask.getId(), "ad");
        } else {
            // On the card path, the callback marks the picture as no longer locked.
            callback.setLocked(paintingTask.getId(), false);
        }
        AnalyticsEvent value = AnalyticsTracker.analytics;
        Bundle bundle1 = CommonUtils.bundleOf("adType", "admob");
        AnalyticsEvent.logEventWithParams(bundle1, "RV_SpecialCard_Finish");
    }

    @Override
    public void onAdLoadFailed(@Nullable String err) {
        AnalyticsEvent value = AnalyticsTracker.analytics;
        Bundle bundle1 = CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("result", "fail", "adType", "admob");
        AnalyticsEvent.logEventWithParams(bundle1, "RV_SpecialCard_Request");
        // On a failed load, the event dialog's loading view is hidden; the card path has no
        // loading view to hide here.
        View loadingView = eventLoadingView();
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdClosed() {
        // The event path returns before the interstitial below, so event dialogs never show it.
        if (eventDialog != null) {
            View loadingView = eventLoadingView();
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
            // The reward is recorded and the picture opened only if onRewarded set the flag during
            // this ad.
            if (flag.element) {
                AdRewardTracker.recordReward("ad_special_card");
                if (eventDialog instanceof ConstellationsEventFragment) {
                    ((ConstellationsEventFragment) eventDialog).startPaintingTask(paintingTask);
                } else if (eventDialog instanceof PrincessEventFragment) {
                    ((PrincessEventFragment) eventDialog).startPaintingTask(paintingTask);
                }
            }
            return;
        }
        // The card path hides the fragment's loading state and shows the unlock interstitial on
        // every close, rewarded or not.
        SpecialCardFragment.showLoading(specialCardFragment, false);

        AdShowHelper adManager = AdShowHelper.INSTANCE;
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
            AnalyticsEvent.logEventWithParams(bundle1, "RV_SpecialCard_Close_Rewarded");
        } else {
            AnalyticsEvent value3 = AnalyticsTracker.analytics;
            Bundle bundle1 = CommonUtils.bundleOf("adType", "admob");
            AnalyticsEvent.logEventWithParams(bundle1, "RV_SpecialCard_Close_No_Rewarded");
        }
    }

    public final SpecialCardFragment specialCardFragment;
    @Nullable
    public final BaseDialogFragment eventDialog;
    public final Activity fragmentActivity;
    public final BooleanRef flag;
    public final PaintingTaskBrief paintingTask;
    public final DailyItem dailyItem;
    public final SpecialCardFragment.SpecialCardCallback callback;
}
