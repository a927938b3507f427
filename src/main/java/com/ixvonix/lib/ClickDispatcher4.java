/*
 * Routes view clicks to many screens and dialogs through one listener class. The int type fixed at
 * construction picks a switch case, which casts the stored target to the class it expects and runs
 * that screen's action. The actions include closing or dismissing the screen, picking a plan,
 * opening a task, or starting an ad or purchase flow. Many cases then report an analytics event
 * through Analytics.reporter, built from a Bundle of button, page or source keys. The static
 * startActivitySafely helper starts the browser intent used by case 13.
 */
package com.ixvonix.lib;

import kotlin.Triple;
import kotlin.Unit;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.color.by.numbers.coloring.events.R;
import com.paintColor.calendarview.weiget.CalendarView;
import com.norsalix.art.activity.AddWidgetActivity;
import com.norsalix.art.activity.BadgeEventActivity;
import com.norsalix.art.activity.CardEventActivity;
import com.norsalix.art.activity.CategoryDetailActivity;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.activity.CoinBonusActivity;
import com.norsalix.art.activity.DialogStylePromotionStoreActivity;
import com.norsalix.art.activity.FeedbackActivity;
import com.norsalix.art.activity.HalloweenPromotionStoreActivity;
import com.norsalix.art.activity.HintsStoreActivity;
import com.norsalix.art.activity.LogInActivity;
import com.norsalix.art.activity.Merchandise;
import com.norsalix.art.activity.PromotionActivity;
import com.norsalix.art.activity.PromotionController;
import com.norsalix.art.activity.PuzzleEventActivity;
import com.norsalix.art.activity.SearchActivity;
import com.norsalix.art.activity.fragment.BaseDialogFragment;
import com.norsalix.art.activity.fragment.CalendarGuideDialog;
import com.norsalix.art.activity.fragment.ThemeEventHistory;
import com.norsalix.art.activity.fragment.CardEventUseCouponDialogFragment;
import com.norsalix.art.activity.fragment.ConstellationsFinishDialog;
import com.norsalix.art.activity.fragment.DailyGuideDialogFragment;
import com.norsalix.art.activity.fragment.CheckInRewardDialog;
import com.norsalix.art.activity.fragment.DeleteConfirmDialog;
import com.norsalix.art.activity.fragment.DiscountRewardDialog;
import com.norsalix.art.activity.fragment.EventFragment;
import com.norsalix.art.activity.fragment.PaintingTaskFragment;
import com.norsalix.art.activity.fragment.SpecialCardFragment;
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment;
import com.norsalix.art.activity.fragment.EventUnlockedGuideDialog;
import com.norsalix.art.ad.AdIdRegistry;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.BadgeEventInfo;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.BadgeEventTaskView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.Iterator;
import java.util.List;

/**
 * Immutable pairing of an action code and its receiver, so one class serves many buttons and the
 * pair passed to the constructor decides what a click does.
 */
public final class ClickDispatcher4 implements View.OnClickListener {

    /**
     * Selects the switch case in onClick. Values with no case of their own, such as 17, anything
     * below 0 or anything above 28, run the default branch.
     */
    public final int type;
    /**
     * Receiver of the click action. Its runtime class must match the class that the case for type
     * casts to, or the click throws ClassCastException.
     */
    public final Object target;

    /**
     * Nothing is checked here, so a mismatched target and type only fails on the first click, not
     * at construction.
     */
    public ClickDispatcher4(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The view argument matters only to cases 0 and 2, which pass it on, to case 4, which
        // reads the tapped task from it, and to case 11, which checks whether it is enabled.
        switch (this.type) {
            case 0:
                // Hands the click and its view to the static handler c on the target, with no null
                // check of the target first.
                com.applovin.impl.mediation.debugger.ui.testmode.a.c((com.applovin.impl.mediation.debugger.ui.testmode.a) this.target, view);
                return;
            case 1:
                LoadMoreFooterHelper loadMoreHelper = (LoadMoreFooterHelper) this.target;
                // checkNotNullParameter throws when the target is null, before any state changes.
                // The same guard opens most cases below.
                Intrinsics.checkNotNullParameter(loadMoreHelper, "this$0");
                int loadMoreStatus = loadMoreHelper.status;
                // Status 1 or 3 switches back to loading (2) and refreshes the footer item
                if (loadMoreStatus == 3 || loadMoreStatus == 1) {
                    loadMoreHelper.status = 2;
                    // The footer position equals the item count, one past the last data row. With
                    // 10 items, position 10 is rebound.
                    loadMoreHelper.adapter.notifyItemChanged(loadMoreHelper.adapter.items.size());
                    loadMoreHelper.status = 2;
                    View recyclerView = loadMoreHelper.adapter.recyclerView;
                    // The follow-up runnable is posted only when the adapter holds a RecyclerView.
                    // Otherwise the status still becomes 2 but nothing is posted.
                    if (recyclerView != null) {
                        recyclerView.post(new androidx.appcompat.widget.LoadMoreRunnable(loadMoreHelper, 18));
                    }
                }
                return;
            case 2:
                // Delegates to TestModeDialog's static handler, passing the view, with no null
                // check here.
                TestModeDialog.handleClick((TestModeDialog) this.target, view);
                return;
            case 3:
                AddWidgetActivity addWidgetActivity = (AddWidgetActivity) this.target;
                Intrinsics.checkNotNullParameter(addWidgetActivity, "this$0");
                addWidgetActivity.onBackPressed();
                return;
            case 4:
                int defaultIndex = BadgeEventActivity.DEFAULT_INDEX;
                BadgeEventActivity badgeEventActivity = (BadgeEventActivity) this.target;
                Intrinsics.checkNotNullParameter(badgeEventActivity, "this$0");
                // Only a BadgeEventTaskView goes on. Any other view, a view with no task brief, or
                // a badge without info or id ends the click with no action and no analytics.
                BadgeEventTaskView badgeEventTaskView = view instanceof BadgeEventTaskView ? (BadgeEventTaskView) view : null;
                if (badgeEventTaskView != null) {
                    PaintingTaskBrief taskBrief = badgeEventTaskView.getTaskBrief();
                    if (taskBrief != null) {
                        BadgeEventInfo badgeEventInfo = badgeEventActivity.badgeInfo;
                        if (badgeEventInfo != null) {
                            String id = badgeEventInfo.getId();
                            if (id != null) {
                                BadgeEventInfo badgeEventInfo2 = badgeEventActivity.badgeInfo;
                                if (badgeEventInfo2 != null) {
                                    // A Done task opens a non-cancelable detail dialog instead of
                                    // the task. If its id is in processingTaskIds, only a log line
                                    // is written.
                                    if (taskBrief.getExecuteStatus() == ExecuteStatus.Done) {
                                        String taskId = taskBrief.getId();
                                        if (badgeEventActivity.processingTaskIds.contains(taskId)) {
                                            LogHelper.logJoined("Task ", taskId, " is in processing.", "BadgeEventActivity");
                                        } else {
                                            TaskDetailDialogFragment taskDetailDialog = TaskDetailDialogFragment.Factory.newInstance(taskId, taskBrief, 2);
                                            taskDetailDialog.setCancelable(false);
                                            taskDetailDialog.show(badgeEventActivity.getSupportFragmentManager(), "task_detail_dialog");
                                        }
                                    } else if (DebugFlags.enabled) {
                                        // Tasks already in the unlock list open directly
                                        boolean unlocked = false;
                                        List<UnlockTaskInfo> unlockTasks = badgeEventActivity.unlockTasks;
                                        // Linear scan of the unlock list by task id, stopping at
                                        // the first match.
                                        Iterator<UnlockTaskInfo> iterator = unlockTasks.iterator();
                                        while (iterator.hasNext()) {
                                            if (Intrinsics.areEqual(iterator.next().taskId, taskBrief.getId())) {
                                                unlocked = true;
                                                break;
                                            }
                                        }
                                        // The unlock gate applies only to tasks not in the unlock
                                        // list, and only while the badge is not in debugging mode.
                                        // Trace: if unlockFirstPic is set and RemoveAdsViewModel
                                        // reports no unlock, the loading view is shown and
                                        // rendering is handed off. If unlockFirstPic is set and
                                        // unlocked, or unlockFirstPic is clear, the first-pic
                                        // unlock is recorded and the task opens.
                                        if (!unlocked && !badgeEventInfo2.isDebugging()) {
                                            if (badgeEventInfo2.getBadgeEventSaveInfo().getUnlockFirstPic()) {
                                                // billingViewModel must be set by now. If it is
                                                // null, the Intrinsics call throws
                                                // UninitializedPropertyAccessException, so the throw
                                                // null after it never runs. The same pattern guards
                                                // loadingView and loadingAdView below.
                                                if (badgeEventActivity.billingViewModel == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                                                    throw null;
                                                }
                                                if (!RemoveAdsViewModel.isUnlocked(badgeEventActivity)) {
                                                    View loadingView = badgeEventActivity.loadingView;
                                                    if (loadingView != null) {
                                                        loadingView.setVisibility(View.VISIBLE);
                                                        // openTask is not called on this path. Opening is
                                                        // deferred to renderController with a
                                                        // PurchaseCallback2 that holds the activity and the
                                                        // task.
                                                        badgeEventActivity.renderController.render(badgeEventActivity, new PurchaseCallback2(badgeEventActivity, taskBrief));
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                                                        throw null;
                                                    }
                                                } else {
                                                    // The first-pic unlock is recorded before the task
                                                    // opens, as in the branch for a clear flag below.
                                                    badgeEventInfo2.recordUnlockFirstPic();
                                                    badgeEventActivity.openTask(taskBrief);
                                                }
                                            } else {
                                                badgeEventInfo2.recordUnlockFirstPic();
                                                badgeEventActivity.openTask(taskBrief);
                                            }
                                        } else {
                                            // A task already in the unlock list, or any task while
                                            // the badge is debugging, opens with no checks.
                                            badgeEventActivity.openTask(taskBrief);
                                        }
                                    } else {
                                        // When DebugFlags.enabled is false, every task that is not
                                        // Done opens at once and skips the unlock checks.
                                        badgeEventActivity.openTask(taskBrief);
                                    }
                                    // These two reports run on every path that reached a known
                                    // badge, including the Done and in-processing branches, unless
                                    // an earlier uninitialized-property check threw.
                                    Analytics.AnalyticsLogger analyticsLogger = Analytics.reporter;
                                    analyticsLogger.dispatchEvent(BundleUtils.bundleOf("from", "badge_event"), "Image_onClick");
                                    analyticsLogger.countItemClick(taskBrief.getId());
                                }
                                // A second event, keyed by badge id with the task id as cardName,
                                // follows the inner block on the same paths.
                                Analytics.AnalyticsLogger analyticsLogger2 = Analytics.reporter;
                                Bundle bundleOf = BundleUtils.bundleOf("eventKey", id);
                                bundleOf.putString("cardName", taskBrief.getId());
                                analyticsLogger2.dispatchEvent(bundleOf, "BadgeEvent_Image_onClick");
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 5:
                CardEventActivity cardEventActivity = (CardEventActivity) this.target;
                Intrinsics.checkNotNullParameter(cardEventActivity, "this$0");
                // While backPressBlocked is set, the click does nothing and the activity stays
                // open.
                if (cardEventActivity.backPressBlocked) {
                    return;
                }
                cardEventActivity.finish();
                return;
            case 6:
                int categoryDefault = CategoryDetailActivity.DEFAULT_VALUE;
                CategoryDetailActivity categoryDetailActivity = (CategoryDetailActivity) this.target;
                Intrinsics.checkNotNullParameter(categoryDetailActivity, "this$0");
                categoryDetailActivity.onBackPressed();
                return;
            case 7:
                ChristmasPromotionActivity christmasPromotionActivity = (ChristmasPromotionActivity) this.target;
                Intrinsics.checkNotNullParameter(christmasPromotionActivity, "this$0");
                // The yearly plan is selected first. The event then carries the source that opened
                // the page.
                christmasPromotionActivity.selectPlan(PlanType.YEARLY);
                Analytics.AnalyticsLogger analyticsLogger3 = Analytics.reporter;
                Bundle bundleOf2 = BundleUtils.bundleOf("btn_text", "year");
                bundleOf2.putString("from", christmasPromotionActivity.getFromSource());
                analyticsLogger3.dispatchEvent(bundleOf2, "ChristmasPage_onClick");
                return;
            case 8:
                CoinBonusActivity coinBonusActivity = (CoinBonusActivity) this.target;
                Intrinsics.checkNotNullParameter(coinBonusActivity, "this$0");
                AdIdRegistry adIdRegistry = AdIdRegistry.INSTANCE;
                // The coin_bonus placement takes one of two ad paths, chosen by
                // AdIdRegistry.isAdEnabled. In both, a ready ad is shown at once, and a missing
                // one is loaded while a timer runs and the loading view is shown.
                if (AdIdRegistry.isAdEnabled("coin_bonus")) {
                    RewardCallback rewardCallback = new RewardCallback(coinBonusActivity);
                    if (AdLoadChecker.isLoaded("coin_bonus")) {
                        // The reward callback is registered before show here, and right after load
                        // in the other branch.
                        AdLoadChecker.register(rewardCallback, "coin_bonus");
                        // Shown with true and 4, the same arguments given to load in the other
                        // branch.
                        RewardedAdLoader.show("coin_bonus", true, 4);
                        // recordReward is called as soon as show is requested, and only in this
                        // branch.
                        AdRewardTracker.recordReward("ad_coin_bonus");
                        Analytics.AnalyticsLogger.reportEventNoBundle(Analytics.reporter, "RewardVideo_CoinBonus_show");
                    } else {
                        RewardedAdLoader.load(coinBonusActivity, "coin_bonus", true, 4);
                        AdLoadChecker.register(rewardCallback, "coin_bonus");
                        // This reuses the activity's existing countDownTimer. The other ad path
                        // builds a fresh AdTimerTask on each tap.
                        coinBonusActivity.countDownTimer.start();
                        View loadingAdView = coinBonusActivity.loadingAdView;
                        if (loadingAdView != null) {
                            loadingAdView.setVisibility(View.VISIBLE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("loadingAdView");
                            throw null;
                        }
                    }
                } else {
                    DismissCallback dismissCallback = new DismissCallback(coinBonusActivity);
                    List<AdPlacement> placements = CoinBonusActivity.adPlacements;
                    // Readiness is checked across the activity's list of ad placements rather than
                    // a single id.
                    if (AdIdRegistry.isAdReady(coinBonusActivity, placements)) {
                        AdIdRegistry.showAd(coinBonusActivity, "coin_bonus", placements, dismissCallback);
                        Analytics.AnalyticsLogger.reportEventNoBundle(Analytics.reporter, "RewardVideo_CoinBonus_show");
                    } else {
                        AdIdRegistry.loadAd(coinBonusActivity, "coin_bonus", placements);
                        // Each tap that finds no ad ready replaces any earlier AdTimerTask in
                        // adTimer with a new one.
                        coinBonusActivity.adTimer = new AdTimerTask(coinBonusActivity, dismissCallback);
                        coinBonusActivity.adTimer.start();
                        View adLoadingView = coinBonusActivity.loadingAdView;
                        if (adLoadingView != null) {
                            adLoadingView.setVisibility(View.VISIBLE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("loadingAdView");
                            throw null;
                        }
                    }
                }
                // The double-button event with BONUS_SIZE is reported on every ad path that did
                // not throw, whether or not an ad was ready.
                Analytics.AnalyticsLogger analyticsLogger4 = Analytics.reporter;
                Bundle bundleOf3 = BundleUtils.bundleOf("button", "double");
                bundleOf3.putInt("size", CoinBonusActivity.BONUS_SIZE);
                analyticsLogger4.dispatchEvent(bundleOf3, "TaskFinishedActivity_CoinBonus_onClick");
                return;
            case 9:
                int storeDefault = DialogStylePromotionStoreActivity.DEFAULT_VALUE;
                DialogStylePromotionStoreActivity dialogStylePromotionStoreActivity = (DialogStylePromotionStoreActivity) this.target;
                Intrinsics.checkNotNullParameter(dialogStylePromotionStoreActivity, "this$0");
                PlanInitializer.Companion productIdHolder = PlanInitializer.Companion;
                // The remove-ads product id comes from PlanInitializer. If MerchandiseResolver
                // finds no Merchandise for it, the click is ignored.
                String removeAdsSku = productIdHolder.getRemoveAdsSku();
                Merchandise merchandise = MerchandiseResolver.fromProductId(removeAdsSku);
                if (merchandise != null) {
                    // The purchase request is typed inapp and passed with a null second argument.
                    dialogStylePromotionStoreActivity.onSkuPurchased(new PurchaseRequest(removeAdsSku, "inapp", merchandise), null);
                }
                return;
            case 10:
                String contactEmail = FeedbackActivity.contactEmail;
                FeedbackActivity feedbackActivity = (FeedbackActivity) this.target;
                Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                feedbackActivity.finish();
                return;
            case 11:
                PromotionActivity promotionActivity = (PromotionActivity) this.target;
                Intrinsics.checkNotNullParameter(promotionActivity, "this$0");
                // A view that is not enabled is ignored.
                if (view.isEnabled()) {
                    // When a listener is set, it hears of the selection before the 7_days plan is
                    // chosen and the selection is finished.
                    PromotionController.Callback promotionCallback = promotionActivity.listener;
                    if (promotionCallback != null) {
                        promotionCallback.onSelected();
                    }
                    promotionActivity.choosePlan("7_days");
                    promotionActivity.finishSelection();
                    return;
                }
                return;
            case 12:
                int halloweenFlag = HalloweenPromotionStoreActivity.DEFAULT_FLAG;
                HalloweenPromotionStoreActivity halloweenPromotionStoreActivity = (HalloweenPromotionStoreActivity) this.target;
                Intrinsics.checkNotNullParameter(halloweenPromotionStoreActivity, "this$0");
                // Unlike the yearly case, selecting the weekly plan sends no analytics event.
                halloweenPromotionStoreActivity.updatePlanSelection(PlanType.WEEKLY);
                return;
            case 13:
                int hintsCode = HintsStoreActivity.defaultCode;
                HintsStoreActivity hintsStoreActivity = (HintsStoreActivity) this.target;
                Intrinsics.checkNotNullParameter(hintsStoreActivity, "this$0");
                try {
                    // Opens the page through an ACTION_VIEW intent. If no app handles it,
                    // startActivity throws ActivityNotFoundException and a no-browser toast is
                    // shown instead.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://docs.studio.example/coloring_games_privacy.html"));
                    startActivitySafely(hintsStoreActivity, intent);
                    return;
                } catch (ActivityNotFoundException unused) {
                    ToastUtil.Companion.makeText((Context) hintsStoreActivity, R.string.toast_message_no_browser, 0).show();
                    return;
                }
            case 14:
                int loginDefault = LogInActivity.DEFAULT_VALUE;
                LogInActivity logInActivity = (LogInActivity) this.target;
                Intrinsics.checkNotNullParameter(logInActivity, "this$0");
                logInActivity.finish();
                return;
            case 15:
                int puzzleIndex = PuzzleEventActivity.INITIAL_INDEX;
                PuzzleEventActivity puzzleEventActivity = (PuzzleEventActivity) this.target;
                Intrinsics.checkNotNullParameter(puzzleEventActivity, "this$0");
                puzzleEventActivity.onPosterClick();
                return;
            case 16:
                int searchDefault = SearchActivity.DEFAULT_VALUE;
                SearchActivity searchActivity = (SearchActivity) this.target;
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                // Retry is given the activity's errorView, and the try-again event is reported
                // after it.
                searchActivity.retry(searchActivity.errorView);
                Analytics.AnalyticsLogger.reportEventNoBundle(Analytics.reporter, "ErrorMessage_TryAgainButton_onClick");
                return;
            case 18:
                int guideDefault = DailyGuideDialogFragment.DEFAULT_VALUE;
                DailyGuideDialogFragment dailyGuideDialogFragment = (DailyGuideDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(dailyGuideDialogFragment, "this$0");
                // Analytics are skipped in debug builds. The dialog is dismissed in both kinds of
                // build.
                if (!DebugFlags.isDebugBuild()) {
                    Analytics.AnalyticsLogger analyticsLogger5 = Analytics.reporter;
                    Bundle bundleOf4 = BundleUtils.bundleOf("Button", "close");
                    analyticsLogger5.dispatchEvent(bundleOf4, "Daily_GuideDialog_onClick");
                }
                dailyGuideDialogFragment.dismissAllowingStateLoss();
                return;
            case 19:
                // This case has no null check. A wrong or null target fails at the cast or at the
                // first call on it.
                CalendarView calendarView = (CalendarView) this.target;
                boolean calendarShowing = DailyCalendarDialog.isShowing;
                Analytics.AnalyticsLogger analyticsLogger6 = Analytics.reporter;
                Bundle bundleOf5 = BundleUtils.bundleOf("button", "Page");
                analyticsLogger6.dispatchEvent(bundleOf5, "Daily_Calendar_GuideDialog_onClick");
                // Moves the calendar back one page with animation. Trace: current item 3 gives 2
                // and scrolls. Current item 0 gives -1, nothing moves, and the event has still
                // been reported.
                int previousItem = calendarView.getCurrentItem() - 1;
                if (previousItem >= 0) {
                    calendarView.setCurrentItem(previousItem, true);
                    return;
                }
                return;
            case 20:
                int calendarGuideDefault = CalendarGuideDialog.DEFAULT_VALUE;
                CalendarGuideDialog calendarGuideDialog = (CalendarGuideDialog) this.target;
                Intrinsics.checkNotNullParameter(calendarGuideDialog, "this$0");
                // The listener is told before dismissal. With no listener, the dialog just closes.
                GuideDialogListener onActionListener = calendarGuideDialog.dismissListener;
                if (onActionListener != null) {
                    onActionListener.onViewCalendar();
                }
                calendarGuideDialog.dismissAllowingStateLoss();
                return;
            case 21:
                CardEventUseCouponDialogFragment.Companion companion = CardEventUseCouponDialogFragment.Companion;
                CardEventUseCouponDialogFragment cardEventUseCouponDialogFragment = (CardEventUseCouponDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(cardEventUseCouponDialogFragment, "this$0");
                // The dialog is dismissed first, then a close-button event is reported under the
                // name CardEvent_UnlockDialog_show.
                cardEventUseCouponDialogFragment.dismissAllowingStateLoss();
                Analytics.AnalyticsLogger analyticsLogger7 = Analytics.reporter;
                Bundle bundleOf6 = BundleUtils.bundleOf("button", "close");
                analyticsLogger7.dispatchEvent(bundleOf6, "CardEvent_UnlockDialog_show");
                return;
            case 22:
                int rewardNone = CheckInRewardDialog.REWARD_NONE;
                CheckInRewardDialog checkInRewardDialog = (CheckInRewardDialog) this.target;
                Intrinsics.checkNotNullParameter(checkInRewardDialog, "this$0");
                CheckInRewardDialog.RewardActionListener rewardActionListener = checkInRewardDialog.listener;
                if (rewardActionListener != null) {
                    // The listener receives false before the dialog is dismissed. The claim event
                    // then records the reward type.
                    rewardActionListener.onActionChanged(false);
                }
                checkInRewardDialog.dismissAllowingStateLoss();
                Analytics.AnalyticsLogger analyticsLogger8 = Analytics.reporter;
                Bundle bundle = new Bundle();
                bundle.putString("type", checkInRewardDialog.getRewardType());
                bundle.putString("button", "claim");
                analyticsLogger8.dispatchEvent(bundle, "CheckinEvent_DailyReward_onClick");
                return;
            case 23:
                int finishDefault = ConstellationsFinishDialog.defaultValue;
                ConstellationsFinishDialog constellationsFinishDialog = (ConstellationsFinishDialog) this.target;
                Intrinsics.checkNotNullParameter(constellationsFinishDialog, "this$0");
                // Dismisses first, then reports the close click.
                constellationsFinishDialog.dismissAllowingStateLoss();
                Analytics.AnalyticsLogger analyticsLogger9 = Analytics.reporter;
                Bundle bundleOf7 = BundleUtils.bundleOf("button", "close");
                analyticsLogger9.dispatchEvent(bundleOf7, "GachaEvent_GetGiftDialog_onClick");
                return;
            case 24:
                SpecialCardFragment specialCardFragment = (SpecialCardFragment) this.target;
                Intrinsics.checkNotNullParameter(specialCardFragment, "this$0");
                // Scrolls the list to the top, then reports the click with page daily.
                specialCardFragment.scrollToTop();
                Analytics.AnalyticsLogger analyticsLogger10 = Analytics.reporter;
                Bundle bundleOf8 = BundleUtils.bundleOf("page", "daily");
                analyticsLogger10.dispatchEvent(bundleOf8, "ScrollToTop_Button_onClick");
                return;
            case 25:
                int unusedIndex = DeleteConfirmDialog.UNUSED_INDEX;
                DeleteConfirmDialog deleteConfirmDialog = (DeleteConfirmDialog) this.target;
                Intrinsics.checkNotNullParameter(deleteConfirmDialog, "this$0");
                DeleteConfirmDialog.DeleteConfirmListener deleteConfirmListener = deleteConfirmDialog.listener;
                if (deleteConfirmListener != null) {
                    // onConfirm runs before the dialog is dismissed. With no listener set, the
                    // click only closes the dialog.
                    deleteConfirmListener.onConfirm();
                }
                deleteConfirmDialog.dismissAllowingStateLoss();
                return;
            case 26:
                int initialState = DiscountRewardDialog.INITIAL_STATE;
                DiscountRewardDialog discountRewardDialog = (DiscountRewardDialog) this.target;
                Intrinsics.checkNotNullParameter(discountRewardDialog, "this$0");
                // The first event is sent before the listener and dismissal. The second follows
                // them and carries productId as its type.
                Analytics.AnalyticsLogger.reportEventNoBundle(Analytics.reporter, "Finish_LukcydrawReward_DoubleHint_onClick");
                // purchaseJob is told before the dialog is dismissed.
                PurchaseJob onDismissListener = discountRewardDialog.purchaseJob;
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
                discountRewardDialog.dismissAllowingStateLoss();
                Bundle bundle2 = new Bundle();
                bundle2.putString("type", discountRewardDialog.productId);
                bundle2.putString("btn", "get");
                Analytics.reporter.dispatchEvent(bundle2, "Finish_LukcydrawReward_onClick");
                return;
            case 27:
                PaintingTaskFragment paintingTaskFragment = (PaintingTaskFragment) this.target;
                Intrinsics.checkNotNullParameter(paintingTaskFragment, "this$0");
                // Redeems with the fixed key redeem_pic.
                paintingTaskFragment.redeem("redeem_pic");
                return;
            case 28:
                EventFragment eventFragment = (EventFragment) this.target;
                Intrinsics.checkNotNullParameter(eventFragment, "this$0");
                // getChildFragmentManager needs the fragment to be attached, so a click after
                // detachment is ignored instead of throwing.
                if (eventFragment.isAdded()) {
                    BaseDialogFragment historyDialog = ThemeEventHistory.Factory.create(false);
                    // The history dialog is shown in the fragment's child manager under the tag
                    // card_event_history.
                    historyDialog.show(eventFragment.getChildFragmentManager(), "card_event_history");
                    return;
                }
                return;
            // Every type without its own case, 17 included, lands here. Its target must therefore
            // be an EventUnlockedGuideDialog, or the cast throws.
            default:
                int unlockedDefault = EventUnlockedGuideDialog.INIT_MARKER;
                EventUnlockedGuideDialog unlockedGuideDialog = (EventUnlockedGuideDialog) this.target;
                Intrinsics.checkNotNullParameter(unlockedGuideDialog, "this$0");
                OnUnlockListener onUnlockListener = unlockedGuideDialog.listener;
                // onUnlock runs before dismissal, and the go-button event follows both.
                if (onUnlockListener != null) {
                    onUnlockListener.onUnlock();
                }
                unlockedGuideDialog.dismissAllowingStateLoss();
                Analytics.AnalyticsLogger analyticsLogger11 = Analytics.reporter;
                Bundle bundleOf9 = BundleUtils.bundleOf("Button", "go");
                analyticsLogger11.dispatchEvent(bundleOf9, "Event_Unlockedguide_onClick");
                return;
        }
    }

    /**
     * Passes the intent to BrandSafetyUtils.detectAdClick with the label bolts, then starts it
     * from the given context. A null intent returns before both. A start failure propagates to the
     * caller, which case 13 relies on to show its toast.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        // The log line comes before the null check, so it is written even for a null intent.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }
}
