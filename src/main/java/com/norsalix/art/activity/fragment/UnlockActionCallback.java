/*
 * Handles the unlock dialog's events for one painting task shown in DailyTaskFragment. Each event
 * is routed to an ad, the promotion store, a promotion activity started for result, or straight
 * into the task. The activity, host fragment, task and fragment manager are fixed at construction.
 * Ad calls use the "unlock" key and PaintingTaskListFragment.unlockPlacement.
 */
package com.norsalix.art.activity.fragment;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvonix.lib.AdRewardTracker;
import com.ixvonix.lib.AdShower;
import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.AppConfig;
import com.ixvonix.lib.DiamondRewards;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.KotlinChecks;
import com.norsalix.art.ad.AdIdRegistry;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.model.PaintingTaskBrief;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

public final class UnlockActionCallback implements RewardUnlockDialog.UnlockDialogListener {
  public final FragmentActivity activity;
  public final DailyTaskFragment host;
  public final PaintingTaskBrief brief;
  public final FragmentManager manager;

  public UnlockActionCallback(FragmentActivity fragmentActivity, DailyTaskFragment dailyTaskFragment, PaintingTaskBrief paintingTaskBrief, FragmentManager fragmentManager) {
    this.activity = fragmentActivity;
    this.host = dailyTaskFragment;
    this.brief = paintingTaskBrief;
    this.manager = fragmentManager;
  }

  @Override
  public final void onUnlockRequested() {
    // The promotion store opens only when canShow allows it; otherwise the request does nothing.
    if (PromotionStoreDialog.canShow(activity)) {
      String str2 = "purchase";
      PromotionStoreDialog.newInstance(str2).show(manager, "promotion_store_dialog");
    }
  }

  @Override
  public final boolean canUnlockWith(boolean z) {
    boolean result;
    if (z) {
      Fragment fragment = host;
      FragmentActivity context = fragment.getActivity();
      result = false;
      if (context != null) {
        String str2 = "unlock";
        if (AdIdRegistry.isAdEnabled(str2)) {
          String str3 = PaintingTaskListFragment.unlockPlacement;
          result = AdIdRegistry.showRewardedAd(context, str3);
        }
      }
    } else {
      result = DailyTaskFragment.canShowRewardAd(host);
    }
    return result;
  }

  @Override
  public final void onLoadingStateChanged(boolean z) {
    // When z is true, an interstitial is shown only if "unlock" is enabled. When z is false, an
    // enabled "unlock" goes through AdShower, and otherwise an interstitial is requested anyway.
    if (z) {
      AdIdRegistry instance = AdIdRegistry.INSTANCE;
      instance.getClass();
      String str = "unlock";
      if (AdIdRegistry.isAdEnabled(str)) {

        String str2 = PaintingTaskListFragment.unlockPlacement;
        AdIdRegistry.showInterstitialAd(activity, str, str2);
      }
    } else {
      AdIdRegistry instance2 = AdIdRegistry.INSTANCE;
      instance2.getClass();
      String str = "unlock";
      if (AdIdRegistry.isAdEnabled(str)) {

        AdShower.show(activity, str, false, 12);
      } else {
        String str2 = PaintingTaskListFragment.unlockPlacement;
        AdIdRegistry.showInterstitialAd(activity, str, str2);
      }
    }
  }

  @Override
  public final void onWatchAdRequested() {
    // The task is stored on the host before launch. The activity is started for result from the
    // host fragment with request code 104, so the result is delivered to that fragment.
    host.pendingTask = brief;
    String str = "unlock_all";
    int i = ChristmasPromotionActivity.DEFAULT_FLAGS;
    Intent intent = ChristmasPromotionActivity.PromotionIntentFactory.createIntent(activity, false, null, null, str, 56);
    startActivityForResultTracked(host, intent, 104);
  }

  @Override
  public final void onResultReported(boolean z) {
    // With z true, the special card ad runs only when "unlock" is enabled, and nothing happens
    // otherwise. With z false, an enabled "unlock" opens the reward unlock dialog, and a disabled
    // one falls back to the special card ad.
    if (z) {

      boolean enabled = AdIdRegistry.isAdEnabled("unlock");
      if (enabled) {
        PaintingTaskBrief paintingTaskBrief = brief;
        host.showSpecialCardAd(activity, paintingTaskBrief);
      }
    } else {

      boolean enabled = AdIdRegistry.isAdEnabled("unlock");
      if (enabled) {
        PaintingTaskBrief paintingTaskBrief = brief;
        host.showRewardUnlockDialog(activity, paintingTaskBrief);

      } else {
        PaintingTaskBrief paintingTaskBrief = brief;
        host.showSpecialCardAd(activity, paintingTaskBrief);
      }
    }
  }

  @Override
  public final boolean isAdReady() {
    // Readiness comes from the ad ticket model when tickets are enabled, and from the diamond
    // model's UNLOCK check otherwise. A missing diamond model counts as not ready, while a missing
    // ticket model is reported as uninitialized.
    Boolean enableAdTicket = AppConfig.enableAdTicket;
    KotlinChecks.checkValueNotNull(enableAdTicket, "enableAdTicket");

    boolean ready;
    if (enableAdTicket.booleanValue()) {
      AdTicketViewModel adTicketViewModel = host.adTicketViewModel;
      if (adTicketViewModel == null) {
        KotlinChecks.throwUninitialized("adTicketViewModel");
        throw null;
      }
      ready = adTicketViewModel.isAvailable();
    } else {
      DiamondViewModel diamondViewModel = host.diamondViewModel;
      if (diamondViewModel != null) {
        ready = diamondViewModel.canUse(DiamondRewards.UNLOCK);
      } else {
        ready = false;
      }
    }

    // Only a ready result marks the entry ad as shown for this task and reports the host's unlock
    // placement to the reward tracker.
    if (ready) {
      host.markEnterAdShown(brief.getId(), true);
      AdRewardTracker adRewardTracker = AdRewardTracker.INSTANCE;
      String str = DailyTaskFragment.unlockAdPlacement(host, brief);
      adRewardTracker.getClass();
      AdRewardTracker.reportEvent(str);
    }
    return ready;
  }

  @Override
  public final void onLoadingFinished() {
    // Finishing the loading and buying ad removal both end in the same task start on the host.
    DailyTaskFragment.startTask(host, brief);
  }

  @Override
  public final void onRemoveAdPurchased() {
    DailyTaskFragment.startTask(host, brief);
  }

  // Logs the call and passes the intent to ad-click detection before starting it.
  public static void startActivityForResultTracked(Fragment fragment, Intent intent, int requestCode) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V");
    // A null intent returns quietly after the call is logged, and no activity is started.
    if (intent == null) {
      return;
    }
    BrandSafetyUtils.detectAdClick(intent, "bolts");
    fragment.startActivityForResult(intent, requestCode);
  }
}
