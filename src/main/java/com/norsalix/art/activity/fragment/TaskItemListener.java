/*
 * Receives the daily list's item events for a DailyTaskFragment and turns a tap into the right
 * unlock path. onItemBuy, also reached through onTaskClick and onItemDownload, sends finished
 * tasks to the detail dialog, premium Halloween tasks and already-unlocked diamond tasks to
 * startTask, other diamond tasks to a purchase confirmation, and free tasks through the enter-ad,
 * ad-ticket or rewarded-ad checks. It reads the fragment's public fields for subscription,
 * unlocks, diamonds and tickets, so those must already be filled by the fragment's observers.
 * Refresh and calendar events go back to the fragment.
 */
package com.norsalix.art.activity.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.RewardedAdCache;
import com.ixvonix.lib.AdRewardTracker;
import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.AdSettings;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.AppConfig;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.BundleUtils;
import kotlin.jvm.functions.Function0;
import com.ixvonix.lib.DailyCalendarDialog;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.PagingAdapterBase;
import com.ixvonix.lib.ToastUtil;
import kotlin.Unit;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.activity.ContinueAdListener;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.ad.RewardAdManager;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TaskItemListener implements PagingAdapterBase.PagingListener {
    /**
     * Back reference; every handler works on this fragment's fields and static helpers.
     */
    public final DailyTaskFragment fragment;

    public TaskItemListener(DailyTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemLongPressed(@NotNull Point loc, @NotNull PaintingTaskBrief task) {
        // Long presses go to the shared default handling of the paging listener.
        PagingAdapterBase.PagingListener.Companion.handleLongPress(task, loc);
    }

    @Override
    public final void onDismissed() {
        // Skips opening when the static calendar flag says one is already showing.
        if (!DailyCalendarDialog.isShowing) {
            Analytics.Companion.logEvent(Analytics.Companion, "Daily_Calendar_onClick");
            fragment.showCalendar("");
        }
    }

    @Override
    public final void onRefresh() {
        // With no callback set, a refresh request is ignored.
        Function0<Unit> callback = fragment.refreshCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    /** A daily picture picked outside the list (the calendar): handled as a tap on it. */
    public final void onTaskClick(int position, @NotNull PaintingTaskBrief task) {
        onItemBuy(position, task);
    }

    @Override
    public final void onItemBuy(int position, @NotNull PaintingTaskBrief task) {
        // Without an activity the tap is dropped entirely, including the click analytics at the
        // end.
        FragmentActivity parentActivity = fragment.getActivity();
        if (parentActivity == null) {
            return;
        }
        if (FeatureFlags.isColorizeFlavor()) {
            Bundle bundle = new Bundle();
            bundle.putString("cardName", task.getId());
            Analytics.Companion.logEventWithBundleAndErrorCheck(bundle, "ColorizeDaily_onClick");
        }
        // The labeled block lets any branch leave early with break and still reach the click
        // analytics below.
        handleClick:
        {
            // Finished tasks only reopen their detail and never reach the unlock checks.
            if (task.getExecuteStatus() == ExecuteStatus.Done) {
                DailyTaskFragment.showTaskDetail(fragment, task.getId());
            } else {
                // A Halloween task starts at once for premium users; for others it falls through
                // to the price and ad checks below.
                if (task.isCertainTask("Halloween")) {
                    BillingViewModel billingViewModel = fragment.billingViewModel;
                    if (billingViewModel.isPremium()) {
                        DailyTaskFragment.startTask(fragment, task);
                        break handleClick;
                    }
                }
                if (task.getDiamondPrice() > 0) {
                    boolean unlocked = false;
                    // A matching id in the unlocked list means the task was already bought, so it
                    // starts without a charge.
                    for (UnlockTaskInfo info : fragment.unlockTasks) {
                        if (KotlinChecks.areEqual(info.taskId, task.getId())) {
                            unlocked = true;
                            break;
                        }
                    }
                    if (unlocked) {
                        DailyTaskFragment.startTask(fragment, task);
                    } else {
                        // Subscribers pay half, rounded down by integer division. Example: a price
                        // of 15 costs a subscriber 7 and everyone else 15.
                        int price;
                        if (fragment.isSubscribed) {
                            price = task.getDiamondPrice() / 2;
                        } else {
                            price = task.getDiamondPrice();
                        }
                        DiamondViewModel diamondViewModel = fragment.diamondViewModel;
                        // With enough diamonds a confirm dialog takes over; DiamondUnlockListener
                        // receives the price, task and activity for the purchase.
                        if (diamondViewModel != null && diamondViewModel.canAfford(price)) {
                            DailyTaskFragment dailyFragment = fragment;
                            FragmentActivity activity = dailyFragment.getActivity();
                            if (activity != null) {
                                DiamondPurchaseConfirmDialog dialog = DiamondPurchaseConfirmDialog.DiamondPurchaseDialogFactory
                                        .newInstance(price);
                                dialog.listener = new DiamondUnlockListener(dailyFragment, price, task, activity);
                                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                                dialog.show(supportFragmentManager, "diamond_confirm");
                            }
                        } else {
                            // Not enough diamonds, or no diamond view model: the store dialog
                            // opens when allowed, and the insufficient-diamonds toast shows either
                            // way.
                            if (PromotionStoreDialog.Companion.canShow(parentActivity)) {
                                FragmentManager supportFragmentManager = parentActivity.getSupportFragmentManager();
                                PromotionStoreDialog.newInstance("purchase").show(supportFragmentManager,
                                        "promotion_store_dialog");
                            }
                            ToastUtil.Companion.makeText(parentActivity, R.string.diamond_insufficient, 1).show();
                        }
                    }
                } else {
                    // Free tasks face ads only when ads are enabled and the enter ad is not
                    // already recorded; otherwise they start directly. Since isEnterAdShown with
                    // false reports false unless the app forces enter ads, adsEnabled alone
                    // decides in normal operation.
                    if (AdSettings.adsEnabled && !fragment.isEnterAdShown(task.getId(), false)) {
                        // For subscript 6 tasks, users who have not purchased are sent to the
                        // promotion screen instead of the task.
                        if (task.getSubScript() == 6) {
                            if (AdSettings.adsEnabled && !AppConfig.hasPurchased) {
                                Intent intent = ChristmasPromotionActivity.Companion.createIntent(parentActivity, false,
                                        "4.99usd_week", null, "vip", 48);
                                startFragmentActivity(fragment, intent);
                                break handleClick;
                            }
                        }
                        // Remote config on and enter ad already recorded for this task: the
                        // continue ad shows if its slot is ready, with ContinueAdListener handling
                        // what follows; otherwise the task starts.
                        if (FirebaseRemoteConfigManager.Companion.getInstance(parentActivity).isEnterAdEnabled()
                                && fragment.isEnterAdShown(task.getId(), true)) {
                            RewardedAdCache adCenter = RewardedAdCache.INSTANCE;
                            if (RewardedAdCache.isReady("continue")) {
                                adCenter.show(new ContinueAdListener(fragment, task), "continue", false);
                            } else {
                                DailyTaskFragment.startTask(fragment, task);
                            }
                        } else {
                            String placement = DailyTaskFragment.unlockAdPlacement(fragment, task);
                            // When AdRewardTracker reports that no ad is needed for this
                            // placement, the task starts without one.
                            if (!AdRewardTracker.shouldWatchAd(parentActivity, placement, true)) {
                                DailyTaskFragment.startTask(fragment, task);
                            } else if (FeatureFlags.isAdTicketEnabled()) {
                                AdTicketViewModel adTicketViewModel = fragment.adTicketViewModel;
                                if (adTicketViewModel.useTicket()) {
                                    FragmentActivity activity = fragment.getActivity();
                                    Object[] formatArgs = new Object[1];
                                    // The toast shows the ticket count as read after useTicket
                                    // ran.
                                    formatArgs[0] = fragment.adTicketViewModel.ticketCount.getValue();
                                    // 1 is Toast.LENGTH_LONG.
                                    Toast.makeText(activity, fragment.getString(R.string.use_ad_ticket_toast, formatArgs),
                                            1).show();
                                    // A used ticket counts as a watched ad for the placement, the
                                    // same as a rewarded unlock.
                                    AdRewardTracker.onAdWatched(DailyTaskFragment.unlockAdPlacement(fragment, task));
                                    DailyTaskFragment.startTask(fragment, task);
                                } else if (DailyTaskFragment.canShowRewardAd(fragment)) {
                                    fragment.preloadAd(task.getId());
                                    if (RewardAdManager.usesInterstitial("unlock")) {
                                        fragment.showRewardUnlockDialog(parentActivity, task);
                                    } else {
                                        fragment.showSpecialCardAd(parentActivity, task);
                                    }
                                } else {
                                    PaintingTaskActivity.Companion.clearPendingAd(task.getId());
                                    DailyTaskFragment.startTask(fragment, task);
                                }
                            } else {
                                // Without tickets enabled, an ad is shown directly only when the
                                // unlock dialog is not required, an ad is ready and no ticket is
                                // held; every other case falls through to the watch-ad dialog
                                // below.
                                if (!RewardUnlockDialog.UnlockDialogFactory.INSTANCE.isRequired(parentActivity)
                                        && DailyTaskFragment.canShowRewardAd(fragment)) {
                                    AdTicketViewModel adTicketViewModel = fragment.adTicketViewModel;
                                    if (!adTicketViewModel.hasTicket()) {
                                        fragment.preloadAd(task.getId());
                                        if (RewardAdManager.usesInterstitial("unlock")) {
                                            fragment.showRewardUnlockDialog(parentActivity, task);
                                            break handleClick;
                                        }
                                        fragment.showSpecialCardAd(parentActivity, task);
                                        break handleClick;
                                    }
                                }
                                // The ad and detail are preloaded before the dialog opens;
                                // UnlockActionCallback receives the activity, fragment, task and
                                // fragment manager to act on the user's choice.
                                fragment.preloadAd(task.getId());
                                FragmentManager supportFragmentManager = parentActivity.getSupportFragmentManager();
                                RewardUnlockDialog rewardDialog = RewardUnlockDialog.UnlockDialogFactory.INSTANCE.newInstance("unlock_pics");
                                rewardDialog.setListener(new UnlockActionCallback(parentActivity, fragment, task,
                                        supportFragmentManager));
                                rewardDialog.show(supportFragmentManager, "watch_ad_to_unlock");
                            }
                        }
                    } else {
                        DailyTaskFragment.startTask(fragment, task);
                    }
                }
            }
        }
        // Reached by every branch once an activity exists: logs the click from the daily page and
        // stores the task id as the pending click.
        Bundle bundle = BundleUtils.single("from", "daily");
        Analytics.Companion.logEventWithBundleAndErrorCheck(bundle, "Image_onClick");
        Analytics.Companion.setPendingClickTaskId(task.getId());
    }

    /**
     * Same steps as DailyTaskFragment.startFragmentActivity: log the call, drop a null intent,
     * pass it to BrandSafetyUtils.detectAdClick, then start it from the fragment.
     */
    public static void startFragmentActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        fragment.startActivity(intent);
    }

    /**
     * The preview, scroll, pan, share, empty, collect, play and close callbacks have no behavior
     * on the daily page.
     */
    @Override
    public final void onPreviewVisibilityChanged(boolean completed, @Nullable View pauseView, @Nullable View playView) {
    }

    @Override
    public final void onScrollStarted() {
    }

    @Override
    public final void onPanChanged(float offset, float alpha) {
    }

    @Override
    public final void onShareRequested(@NotNull int[] ints, @NotNull PaintingTaskBrief task, int index, boolean state,
            @NotNull Bitmap bitmap, boolean isInitState) {
    }

    @Override
    public final void onEmptyClick() {
    }

    @Override
    public final void onCollectChanged(@NotNull PaintingTaskBrief task, boolean isOpen) {
    }

    @Override
    public final void onItemPlay(@NotNull PaintingTaskBrief task) {
    }

    @Override
    public final void onCloseClicked() {
    }

    /**
     * Downloads go through the same unlock checks as a tap.
     */
    @Override
    public final void onItemDownload(int index, @NotNull PaintingTaskBrief task) {
        onItemBuy(index, task);
    }
}
