/*
 * Handles a tap on a painting task once its lock details arrive from LiveData. It decides whether
 * to open the task, charge diamonds, send the user to a promotion, or gate the task behind an ad
 * or an unlock dialog. The observer first detaches the activity's observers from that LiveData, so
 * one tap yields one decision. Checks run in order: finished tasks, Halloween tasks for buyers, a
 * diamond price, unlock type 3, other nonzero types, then the ad flows for type 0. The click
 * listener carries out each outcome, and the fragment supplies view models, the unlocked-task list
 * and the ad unlock manager.
 */
package com.ixvonix.lib;

import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.room.RoomTrackingLiveData;

import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.PaintingApplication;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment$taskClickListener$1;
import com.norsalix.art.activity.fragment.PromotionStoreDialog;
import com.norsalix.art.activity.fragment.RewardUnlockDialog;
import com.norsalix.art.activity.fragment.TaskUnlockCallback;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class TaskUnlockObserver implements Observer {
    public final LiveData taskInfoLiveData;
    public final FragmentActivity activity;
    public final PaintingTaskBrief task;
    /**
     * Carries out every outcome: opening, diamond or typed unlocks, ads and the unlock dialog.
     */
    public final PaintingTaskListFragment$taskClickListener$1 clickListener;
    /**
     * Supplies the state the decision reads: billing, diamond and ticket view models,
     * unlockedTasks, halfPriceEnabled and adUnlockManager.
     */
    public final PaintingTaskListFragment fragment;

    @Override
    public final void onChanged(Object value) {
        LiveData taskInfoLiveData = this.taskInfoLiveData;
        FragmentActivity activity = this.activity;
        PaintingTaskBrief task = this.task;
        PaintingTaskListFragment$taskClickListener$1 clickListener = this.clickListener;
        PaintingTaskListFragment fragment = this.fragment;
        // A null value yields a null label and type 0, so missing lock details take the type-0
        // path unless an earlier check decides first.
        TaskLockState info = (TaskLockState) value;
        RuntimeChecks.checkParam(taskInfoLiveData, "$taskInfoLiveDate");
        RuntimeChecks.checkParam(activity, "$activity");
        RuntimeChecks.checkParam(task, "$task");
        RuntimeChecks.checkParam(clickListener, "this$0");
        RuntimeChecks.checkParam(fragment, "this$1");
        // Removed first so later emissions don't run the decision again. removeObservers drops all
        // of the activity's observers on this LiveData, not just this one.
        taskInfoLiveData.removeObservers(activity);
        String cacheKey = null;
        Object loadedAd = null;
        String label;
        if (info != null) {
            label = info.unlockLabel;
        } else {
            label = null;
        }
        int found = 0;
        int type;
        if (info != null) {
            type = info.unlockType;
        } else {
            type = 0;
        }
        // A finished task opens straight away, whatever its price or lock type.
        if (task.getExecuteStatus() == ExecuteStatus.Done) {
            clickListener.openFinishedTask(task, task.getId());
        } else {
            // A Halloween task opens for anyone holding a purchase; without one it falls through
            // to the price and type checks.
            if (task.isCertainTask("Halloween")) {
                BillingViewModel billingViewModel = fragment.mBillingViewModel;
                if (billingViewModel == null) {
                    RuntimeChecks.throwUninitialized("mBillingViewModel");
                    throw null;
                }
                if (billingViewModel.hasPurchase()) {
                    clickListener.openTask(task, true);
                    return;
                }
            }
            // A diamond price takes precedence: such tasks never reach the unlock-type branches.
            if (task.getDiamondPrice() > 0) {
                List<UnlockTaskInfo> list = fragment.unlockedTasks;
                // found becomes 1 when the task is already in the unlocked list
                lookupFirst: {
                    // Linear search of unlockedTasks for a taskId equal to the task's id. An empty
                    // list or no match leaves found at 0, and the first match sets it to 1.
                    if (!(list instanceof Collection) || !list.isEmpty()) {
                        Iterator<UnlockTaskInfo> iterator = list.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                break lookupFirst;
                            }
                        } while (!RuntimeChecks.equal(iterator.next().taskId, task.getId()));
                        found = 1;
                    }
                }
                if (found != 0) {
                    clickListener.openTask(task, true);
                } else {
                    int price;
                    // Half price uses integer division, so a price of 15 becomes 7 and a price of
                    // 1 becomes 0.
                    if (fragment.halfPriceEnabled) {
                        price = task.getDiamondPrice() / 2;
                    } else {
                        price = task.getDiamondPrice();
                    }
                    DiamondViewModel diamondViewModel = fragment.diamondViewModel;
                    if (diamondViewModel == null) {
                        RuntimeChecks.throwUninitialized("diamondViewModel");
                        throw null;
                    }
                    // The amount checked and passed to the unlock is the possibly halved price.
                    if (diamondViewModel.canAfford(price)) {
                        clickListener.unlockWithDiamonds(price, task);
                    } else {
                        // Short of diamonds, the promotion store opens only when its check allows,
                        // but the insufficient-diamonds toast shows either way.
                        if (PromotionStoreDialog.canShow(activity)) {
                            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                            FragmentHelper.showDialog(supportFragmentManager, "activity.supportFragmentManager", "purchase",
                                    supportFragmentManager, "promotion_store_dialog");
                        }
                        int flags = ToastUtil.FLAGS;
                        ToastUtil.Companion.fromResource(activity, R.string.diamond_insufficient, 1).show();
                    }
                }
            } else if (type == 3) {
                // Type 3: with ads enabled and in-app billing not disabled, the Christmas
                // promotion for the 4.99usd_week product opens instead. Otherwise the typed unlock
                // runs with the label as is, possibly null.
                if (!!AdSettings.INSTANCE.isAdEnabled()) {
                    Boolean disableIab = AppConfig.disableIAB;
                    RuntimeChecks.checkValue(disableIab, "disableIAB");
                    if (!disableIab) {
                        int flags = ChristmasPromotionActivity.DEFAULT_FLAGS;
                        safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(fragment,
                                ChristmasPromotionActivity.PromotionIntentFactory.createIntent(activity, false, "4.99usd_week", null, null, 112));
                        return;
                    }
                }
                clickListener.unlockByType(type, task, label);
            } else {
                // Stays empty when the chosen ad is neither rewarded nor interstitial, and the
                // empty string is what gets tracked.
                String adType = "";
                // Other nonzero types unlock by type, with a null label turned into an empty
                // string.
                if (type != 0) {
                    clickListener.unlockByType(type, task, label == null ? "" : label);
                } else {
                    if (AdSettings.INSTANCE.isAdEnabled() && !clickListener.isUnlockRecorded(task.getId(), false)) {
                        List<UnlockTaskInfo> list = fragment.unlockedTasks;
                        int foundTask;
                        // Same search as for diamond tasks: foundTask is 1 on the first matching
                        // taskId, otherwise 0.
                        lookup: {
                            lookupInner: {
                                if (!(list instanceof Collection) || !list.isEmpty()) {
                                    Iterator<UnlockTaskInfo> iterator = list.iterator();
                                    do {
                                        if (!iterator.hasNext()) {
                                            break lookupInner;
                                        }
                                    } while (!RuntimeChecks.equal(iterator.next().taskId, task.getId()));
                                    foundTask = 1;
                                    break lookup;
                                }
                            }
                            foundTask = 0;
                        }
                        if (foundTask == 0) {
                            // Subscript 6 sends the user to the Christmas promotion when in-app
                            // billing is on, before any ad path.
                            if (task.getSubScript() == 6 && !AppConfig.disableIAB) {
                                PaintingApplication.AppUtils utils = PaintingApplication.utils;
                                int flags = ChristmasPromotionActivity.DEFAULT_FLAGS;
                                safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(fragment,
                                        ChristmasPromotionActivity.PromotionIntentFactory.createIntent(activity, false, "4.99usd_week", null, null, 112));
                                return;
                            }
                            Boolean showVideoAdLabel = AppConfig.showVideoAdLabel;
                            RuntimeChecks.checkValue(showVideoAdLabel, "showVideoAdLabel");
                            // With the video-ad label on, only a task with videoAd 1 that has no
                            // unlock recorded under the true flag goes through ad or dialog; any
                            // other task opens directly.
                            if (showVideoAdLabel) {
                                if (task.getVideoAd() == 1 && !clickListener.isUnlockRecorded(task.getId(), true)) {
                                    // An ad is shown only when the unlock dialog is not required
                                    // first, an ad can play and the ticket model doesn't say to
                                    // skip, and otherwise the dialog is shown.
                                    if (!RewardUnlockDialog.UnlockDialogFactory.INSTANCE.isRequired(activity) && clickListener.canShowAd()) {
                                        AdTicketViewModel ticketViewModel = fragment.adTicketViewModel;
                                        if (ticketViewModel == null) {
                                            RuntimeChecks.throwUninitialized("adTicketViewModel");
                                            throw null;
                                        }
                                        if (!ticketViewModel.shouldSkipAd()) {
                                            clickListener.markAdUnlockPending(task.getId());
                                            clickListener.showUnlockAd(activity, task);
                                            return;
                                        }
                                    }
                                    clickListener.showUnlockDialog(type, task, label);
                                    return;
                                }
                                clickListener.openTask(task, true);
                                return;
                            }
                            FirebaseRemoteConfigManager.Companion companion = FirebaseRemoteConfigManager.Companion;
                            // Continue unlock: when remote config enables it and an unlock is
                            // recorded under the true flag, a loaded continue ad is shown with a
                            // TaskUnlockCallback for this task. If no such ad is loaded, the task
                            // just opens.
                            if (FirebaseRemoteConfigManager.Companion.getInstance(activity).isContinueUnlockEnabled() && clickListener.isUnlockRecorded(task.getId(), true)) {
                                AdLoadChecker dispatcher = AdLoadChecker.INSTANCE;
                                if (AdLoadChecker.isLoaded("continue")) {
                                    dispatcher.show(new TaskUnlockCallback(clickListener, task), "continue", false);
                                    return;
                                }
                                clickListener.openTask(task, true);
                                return;
                            }
                            // With no ad available from the unlock manager, the task opens without
                            // any gate.
                            if (!fragment.adUnlockManager.hasAdAvailable(true)) {
                                clickListener.openTask(task, true);
                                return;
                            }
                            // Ad-ticket flow: spend a ticket if one can be used, else show an ad
                            // if possible, else open the task marked as pending unlock.
                            if (FeatureFlags.isAdTicketEnabled()) {
                                AdTicketViewModel ticketViewModel = fragment.adTicketViewModel;
                                if (ticketViewModel == null) {
                                    RuntimeChecks.throwUninitialized("adTicketViewModel");
                                    throw null;
                                }
                                if (ticketViewModel.canUseTicket()) {
                                    Object[] os = new Object[1];
                                    AdTicketViewModel ticketModel = fragment.adTicketViewModel;
                                    if (ticketModel == null) {
                                        RuntimeChecks.throwUninitialized("adTicketViewModel");
                                        throw null;
                                    }
                                    os[0] = ticketModel.ticketCount.getValue();
                                    // The toast formats the current ticket count into the
                                    // use-ticket message.
                                    Toast.makeText(activity, fragment.getString(R.string.use_ad_ticket_toast, os), 1).show();
                                    clickListener.openWithAdTicket(task, true);
                                    AdFrequency frequency = fragment.adUnlockManager.frequency;
                                    // Builds the key from the placement id, so id abc gives
                                    // AdSystemShowFrequencyabc. It is recorded with 0 only when
                                    // both a placement id and a store exist; loadedAd here only
                                    // marks that a key was built.
                                    if (frequency.placementId != null) {
                                        cacheKey = StringHelper.newBuilder("AdSystemShowFrequency").append(frequency.placementId).toString();
                                        loadedAd = cacheKey;
                                    }
                                    if (loadedAd != null) {
                                        FrequencyStore eventSink = AdStatsRegistry.store;
                                        if (eventSink != null) {
                                            eventSink.record(0, cacheKey);
                                        }
                                    }
                                    // Opened after openWithAdTicket and the frequency record, then
                                    // the coupon use is tracked.
                                    clickListener.openTask(task, true);
                                    AnalyticsEvent.Tracker.track(AnalyticsEvent.TRACKER, "UnlockPic_UseAdCoupons");
                                    return;
                                }
                                if (clickListener.canShowAd()) {
                                    AnalyticsEvent.Tracker.track(AnalyticsEvent.TRACKER, "UnlockPic_Ad_ShouldShow");
                                    // Picks the first ad in the manager's list that reports it is
                                    // loaded. With none loaded, loadedAd stays null and adType
                                    // stays empty, but the unlock ad is still requested.
                                    Iterator iterator = CollectionUtils.copyToList(fragment.adUnlockManager.ads).iterator();
                                    while (iterator.hasNext()) {
                                        Object candidate;
                                        Object item = candidate = iterator.next();
                                        if (((LoadableAd) candidate).isLoaded()) {
                                            loadedAd = item;
                                            break;
                                        }
                                    }
                                    LoadableAd ad = (LoadableAd) loadedAd;
                                    if (ad instanceof RewardedAdUnit) {
                                        adType = "rewarded";
                                    } else if (ad instanceof InterstitialAdUnit) {
                                        adType = "interstitial";
                                    }
                                    AnalyticsEvent.Tracker.trackAdType(adType);
                                    clickListener.markAdUnlockPending(task.getId());
                                    clickListener.showUnlockAd(activity, task);
                                    return;
                                }
                                // No ad can be shown, so the task is marked pending unlock in the
                                // painting screen's companion and opened anyway.
                                PaintingTaskActivity.Companion.markPendingUnlock(task.getId());
                                clickListener.openTask(task, true);
                                AnalyticsEvent.Tracker.track(AnalyticsEvent.TRACKER, "UnlockPic_Ad_ShouldShow");
                                return;
                            }
                            // Without the ticket feature, the same gate as the video-ad branch
                            // applies, and the ShouldShow event and rewarded ad type are also
                            // tracked.
                            if (!RewardUnlockDialog.UnlockDialogFactory.INSTANCE.isRequired(activity) && clickListener.canShowAd()) {
                                AdTicketViewModel ticketViewModel = fragment.adTicketViewModel;
                                if (ticketViewModel == null) {
                                    RuntimeChecks.throwUninitialized("adTicketViewModel");
                                    throw null;
                                }
                                if (!ticketViewModel.shouldSkipAd()) {
                                    clickListener.markAdUnlockPending(task.getId());
                                    clickListener.showUnlockAd(activity, task);
                                    AnalyticsEvent.Tracker.track(AnalyticsEvent.TRACKER, "UnlockPic_Ad_ShouldShow");
                                    AnalyticsEvent.Tracker.trackAdType("rewarded");
                                    return;
                                }
                            }
                            // Fallback when the ad gate fails: the unlock dialog shows with the
                            // type and label.
                            clickListener.showUnlockDialog(type, task, label);
                            AnalyticsEvent.Tracker.track(AnalyticsEvent.TRACKER, "UnlockPic_Ad_ShouldShow");
                            return;
                        }
                    }
                    // Reached for type 0 when ads are off, an unlock is already recorded under the
                    // false flag, or the task is in unlockedTasks.
                    clickListener.openTask(task, true);
                }
            }
        }
    }

    /**
     * Takes Room-backed LiveData but keeps it as plain LiveData, since onChanged only needs
     * removeObservers.
     */
    public TaskUnlockObserver(RoomTrackingLiveData taskInfoLiveData, FragmentActivity activity, PaintingTaskBrief task,
            PaintingTaskListFragment$taskClickListener$1 clickListener, PaintingTaskListFragment fragment) {
        this.taskInfoLiveData = taskInfoLiveData;
        this.activity = activity;
        this.task = task;
        this.clickListener = clickListener;
        this.fragment = fragment;
    }

    /**
     * Logs the call and ignores a null intent. Otherwise it passes the intent to
     * BrandSafetyUtils.detectAdClick with the tag bolts, then starts it from the fragment, which
     * throws if the fragment is not attached.
     */
    public static void safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(Fragment p0, Intent p1) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (p1 == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(p1, "bolts");
        p0.startActivity(p1);
    }
}
