/*
 * Handles the choices a reward-unlock dialog offers for one painting task inside
 * BadgeQuestDetailDialog. It can open a promotion store, load or show the fragment's rewarded ad,
 * or start a promotion activity for a result. It can also spend an ad ticket or diamonds. The
 * host's unlockTask for the same brief is reached directly from onLoadingFinished and
 * onRemoveAdPurchased, or through ShowTaskAfterAdAction once the ad grants its reward.
 */
package com.norsalix.art.activity.fragment;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ixvonix.lib.AdRewardTracker;
import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.AppConfig;
import com.ixvonix.lib.BuildersKt;
import com.ixvonix.lib.DiamondRewards;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.Intrinsics;
import com.ixvonix.lib.MainDispatcher;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.model.PaintingTaskBrief;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

public final class PromotionDialogCallback implements RewardUnlockDialog.UnlockDialogListener {
    public final BadgeQuestDetailDialog.UnlockCallbackHost listener;
    public final PaintingTaskBrief brief;
    public final BadgeQuestDetailDialog fragment;
    public final FragmentActivity activity;
    public final FragmentManager fragmentManager;

    public PromotionDialogCallback(BadgeQuestDetailDialog fragment,
                                   FragmentActivity activity, BadgeQuestDetailDialog.UnlockCallbackHost listener,
                                   PaintingTaskBrief task, FragmentManager fragmentManager) {
        this.fragment = fragment;
        this.activity = activity;
        this.listener = listener;
        this.brief = task;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void onUnlockRequested() {
        // The store dialog appears only if the companion check passes for this activity. Otherwise
        // the request does nothing.
        if (PromotionStoreDialog.Companion.canShow(activity)) {
            PromotionStoreDialog.Companion.newInstance("purchase").show(fragmentManager, "promotion_store_dialog");
        }
    }

    @Override
    public final boolean canUnlockWith(boolean checkOnly) {
        // checkOnly is ignored. The answer is simply whether the rewarded ad has finished loading.
        return fragment.rewardedAd.isLoaded();
    }

    @Override
    public final void onLoadingStateChanged(boolean checkOnly) {
        fragment.rewardedAd.load(activity, null);
    }

    @Override
    public final void onWatchAdRequested() {
        // Calling startActivityForResult on a detached fragment throws, so the call is skipped
        // unless the fragment is added. Request code 102 identifies the result when it returns.
        if (fragment.isAdded()) {
            BadgeQuestDetailDialog fragment1 = fragment;
            startActivityForResultSafely(fragment1,
                    ChristmasPromotionActivity.Companion.newIntent(activity, false, null, null, "unlock_all", 56), 102);
        }
    }

    @Override
    public final void onResultReported(boolean showTimeLimitedTips) {
        BadgeQuestDetailDialog.UnlockCallbackHost unlockCallbackHost = listener;
        PaintingTaskBrief brief1 = brief;
        Intrinsics.checkNotNullParameter(brief1, "task");
        // The ad is shown from the host's dialog and only while that dialog has an activity. The
        // rewarded show event is logged only when show is attempted.
        BadgeQuestDetailDialog frag = unlockCallbackHost.dialog;
        FragmentActivity fragmentActivity = frag.getActivity();
        if (fragmentActivity != null) {
            unlockCallbackHost.dialog.rewardedAd.show(fragmentActivity, new ShowTaskAfterAdAction(unlockCallbackHost, brief1));
            Analytics.AnalyticsLogger.logRewardedAdShow("unlock");
        }
    }

    @Override
    public final boolean isAdReady() {
        // This method spends currency rather than only checking. With the ad-ticket config on it
        // uses one ticket, otherwise it consumes the diamond cost of unlocking a task. It returns
        // whether the spend succeeded.
        boolean canUnlock;
        Boolean enableAdTicket = AppConfig.enableAdTicket;
        Intrinsics.checkNotNullExpressionValue(enableAdTicket, "enableAdTicket");
        if (enableAdTicket.booleanValue()) {
            AdTicketViewModel adTicketViewModel = fragment.adTicketViewModel;
            if (adTicketViewModel != null) {
                canUnlock = adTicketViewModel.useTicket();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adTicketViewModel");
                throw null;
            }
        } else {
            DiamondViewModel diamondViewModel = fragment.diamondViewModel;
            if (diamondViewModel != null) {
                canUnlock = diamondViewModel.consume(DiamondRewards.UNLOCK_TASK);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("diamondViewModel");
                throw null;
            }
        }
        // On success, the unlock record is launched on the fragment's lifecycle scope with the
        // main dispatcher context, and the ad_special_card reward is recorded straight away.
        if (canUnlock) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), MainDispatcher.context, 0, new UnlockDiamondCoroutine(fragment, brief, null), 2);
            AdRewardTracker.recordReward("ad_special_card");
        }
        return canUnlock;
    }

    @Override
    public final void onLoadingFinished() {
        listener.unlockTask(brief);
    }

    @Override
    public final void onRemoveAdPurchased() {
        listener.unlockTask(brief);
    }

    public static void startActivityForResultSafely(Fragment fragment, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V");
        // A null intent is skipped. Otherwise the intent goes to the ad-click detector before the
        // activity starts.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        fragment.startActivityForResult(intent, requestCode);
    }
}
