/*
 * Routes a click to one of many screen-specific actions, chosen by the integer kind fixed at
 * construction. The target is the screen object the action works on, and each branch casts it to
 * the type its kind expects. Branches dismiss dialogs, finish activities, pass confirmations to
 * listeners, start rewarded ads, toggle music or open a card task, and several also send an
 * analytics event through AnalyticsTracker.reporter. Kinds without their own case, such as 1, go
 * to the default branch, which drives MyWorksFragment's pager. The static helper
 * startActivityLogged launches an intent after handing it to SafeDK's ad-click detection.
 */
package com.ixvonix.lib;

import kotlin.Lazy;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.activity.AddWidgetActivity;
import com.norsalix.art.activity.BadgeQuestActivity;
import com.norsalix.art.activity.CardEventActivity;
import com.norsalix.art.activity.DaysUnlockActivity;
import com.norsalix.art.activity.DaysUnlockContract;
import com.norsalix.art.activity.DialogStylePromotionStoreActivity;
import com.norsalix.art.activity.EventReportActivity;
import com.norsalix.art.activity.ModuleEventDetailActivity;
import com.norsalix.art.activity.ModuleThemeActivity;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.PlayingTimeTaskFinishActivity;
import com.norsalix.art.activity.ThemeDetailActivity;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.norsalix.art.view.CardEventTaskView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ViewClickHandler2 implements View.OnClickListener {
    /**
     * Picks the switch branch in onClick; 0 and 2 to 28 have their own cases, and every other
     * value, negative or above 28, goes to the default branch.
     */
    public final int kind;
    /**
     * Every branch except kind 0 passes it to KotlinChecks.checkNotNullParameter before using it.
     */
    public final Object target;

    /**
     * The caller must pair kind with a target of the matching type; nothing is checked here, so a
     * wrong pairing only fails on the first click, as a ClassCastException.
     */
    public ViewClickHandler2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Each branch ends in a return or a throw, so no case falls through into the next, including
     * the default branch placed before case 2.
     */
    @Override
    public final void onClick(View view) {
        PaintingTaskBrief taskBrief;
        CardEventInfo eventInfo;
        switch (this.kind) {
            case 0:
                // Hands the target and the clicked view to the static d method of the target's
                // class, with no null check on target.
                com.applovin.impl.mediation.debugger.ui.testmode.a.d((com.applovin.impl.mediation.debugger.ui.testmode.a) this.target, view);
                return;
            // Any kind without its own case, including 1, ends up here and treats target as a
            // MyWorksFragment.
            default:
                com.norsalix.art.activity.fragment.MyWorksFragment myWorksFragment = (com.norsalix.art.activity.fragment.MyWorksFragment) this.target;
                KotlinChecks.checkNotNullParameter(myWorksFragment, "this$0");
                ViewPager viewPager = myWorksFragment.pager;
                if (viewPager != null) {
                    // Page index 3 works as a toggle: a click while already on page 3 scrolls that
                    // page to its top, otherwise the pager animates to page 3.
                    if (viewPager.getCurrentItem() == 3) {
                        myWorksFragment.scrollToTop();
                        return;
                    }
                    // The pager is read again instead of reusing viewPager; a null at either read
                    // is reported as an uninitialized pager property.
                    ViewPager viewPager2 = myWorksFragment.pager;
                    if (viewPager2 != null) {
                        viewPager2.setCurrentItem(3, true);
                        return;
                    } else {
                        KotlinChecks.throwUninitializedPropertyAccessException("pager");
                        throw null;
                    }
                } else {
                    KotlinChecks.throwUninitializedPropertyAccessException("pager");
                    throw null;
                }
            case 2:
                // Offers a hint reward only when hintView exists and is selected; the
                // AddWidget_Reward_onClick event is sent on every click either way.
                AddWidgetActivity addWidgetActivity = (AddWidgetActivity) this.target;
                int i = AddWidgetActivity.defaultFlag;
                KotlinChecks.checkNotNullParameter(addWidgetActivity, "this$0");
                FirebaseRemoteConfigManager.Companion companion = FirebaseRemoteConfigManager.Companion;
                // The reward dialog takes its amount from the second element of the remote config
                // pair, read as a Number, so a second value of 3 creates the dialog with 3.
                PairValue configPair = FirebaseRemoteConfigManager.Companion.getInstance().getConfigPair();
                View view2 = addWidgetActivity.hintView;
                if (view2 != null && view2.isSelected() == true) {
                    // The dialog is shown on the activity's support fragment manager under the tag
                    // widget_hint_reward, and AddWidgetRewardListener gets the activity.
                    com.norsalix.art.activity.fragment.RewardAdHelper.Factory.create("hint", ((Number) configPair.second).intValue(), new AddWidgetRewardListener(addWidgetActivity)).show(addWidgetActivity.getSupportFragmentManager(), "widget_hint_reward");
                }
                AnalyticsTracker.reporter.dispatchEvent(UiAndLogHelpers.bundleOf("Button", "hint"), "AddWidget_Reward_onClick");
                return;
            case 3:
                BadgeQuestActivity badgeQuestActivity = (BadgeQuestActivity) this.target;
                int i2 = BadgeQuestActivity.DEFAULT_FLAG;
                KotlinChecks.checkNotNullParameter(badgeQuestActivity, "this$0");
                badgeQuestActivity.finish();
                return;
            case 4:
                // Opens or gates a card of a card event. Nothing happens, not even analytics,
                // unless the clicked view is a CardEventTaskView with a task brief, the activity
                // has cardEventInfo and backPressBlocked is false.
                CardEventActivity cardEventActivity = (CardEventActivity) this.target;
                String str2 = CardEventActivity.currentEventId;
                KotlinChecks.checkNotNullParameter(cardEventActivity, "this$0");
                CardEventTaskView cardEventTaskView = null;
                if (view instanceof CardEventTaskView) {
                    cardEventTaskView = (CardEventTaskView) view;
                }
                if (cardEventTaskView != null && (taskBrief = cardEventTaskView.getTaskBrief()) != null && (eventInfo = cardEventActivity.cardEventInfo) != null && !cardEventActivity.backPressBlocked) {
                    // Image_onClick and the item click count are sent for locked and unlocked
                    // cards alike.
                    AnalyticsTracker.reporter.dispatchEvent(UiAndLogHelpers.bundleOf("from", "card_event"), "Image_onClick");
                    AnalyticsTracker.reporter.countItemClick(taskBrief.getId());
                    // A locked card only gets a long toast; the CardEvent_Image_onClick event at
                    // the end of the else branch is skipped for it.
                    if (cardEventTaskView.getLocked()) {
                        int toastFlag = ToastHelper.toastFlag;
                        ToastHelper makeText = ToastHelper.Companion.makeText(cardEventActivity, R.string.constellation_locked, 1);
                        // The message view is looked up in the activity's layout; if it is missing
                        // or not a TextView, the toast is shown with no gravity change.
                        View findViewById = cardEventActivity.findViewById(android.R.id.message);
                        TextView textView = findViewById instanceof TextView ? (TextView) findViewById : null;
                        if (textView != null) {
                            textView.setGravity(17);
                        }
                        makeText.show();
                    } else {
                        // cardEventInfo is read a second time; if it is null by now, no task
                        // action happens, but the final analytics still run with the eventInfo
                        // captured in the first check.
                        CardEventInfo eventInfo2 = cardEventActivity.cardEventInfo;
                        if (eventInfo2 != null) {
                            // A finished task opens a non-cancelable TaskDetailDialogFragment,
                            // unless its id is already in processingTaskIds, in which case the
                            // click is only logged.
                            if (taskBrief.getExecuteStatus() == ExecuteStatus.Done) {
                                String id = taskBrief.getId();
                                if (cardEventActivity.processingTaskIds.contains(id)) {
                                    LogHelper.logJoined("Task ", id, " is in processing.", "CardEventActivity");
                                } else {
                                    com.norsalix.art.activity.fragment.TaskDetailDialogFragment newInstance = com.norsalix.art.activity.fragment.TaskDetailDialogFragment.Factory.newInstance(id, taskBrief, 2);
                                    newInstance.setCancelable(false);
                                    newInstance.show(cardEventActivity.getSupportFragmentManager(), "task_detail_dialog");
                                }
                            } else {
                                ServiceLocator.instance.getClass();
                                // When DebugFlags.enabled is false, an unfinished card opens
                                // directly; the unlock and ad checks below run only when it is
                                // true.
                                if (DebugFlags.enabled) {
                                    List<UnlockTaskInfo> list2 = cardEventActivity.taskList;
                                    boolean isUnlocking = false;
                                    // Scans taskList for an entry whose taskId equals the brief's
                                    // id; an empty list leaves isUnlocking false.
                                    if (!(list2 instanceof Collection) || !list2.isEmpty()) {
                                        Iterator<UnlockTaskInfo> it = list2.iterator();
                                        while (it.hasNext()) {
                                            if (KotlinChecks.areEqual(it.next().taskId, taskBrief.getId())) {
                                                isUnlocking = true;
                                                break;
                                            }
                                        }
                                    }
                                    // The card opens with no ad when it is in taskList, when its
                                    // id is already in the saved unlocked id list, or when the
                                    // event's id equals the debugging card event key.
                                    if (isUnlocking || eventInfo2.getCardEventSaveInfo().getUnlockedTaskIdList().contains(taskBrief.getId()) || KotlinChecks.areEqual(EventItem.Companion.getDebuggingCardEventKey(), eventInfo2.getId())) {
                                        cardEventActivity.openTask(taskBrief);
                                    } else {
                                        // A locked special card needs a rewarded ad first unless the user is ad-free.
                                        if (AdRewardTracker.isEnabled(cardEventActivity, "ad_special_card", true)) {
                                            // billingViewModel must be set before the ad-free
                                            // check.
                                            if (cardEventActivity.billingViewModel == null) {
                                                KotlinChecks.throwUninitializedPropertyAccessException("billingViewModel");
                                                throw null;
                                            }
                                            // The loading view is made visible before
                                            // rewardAdLoader starts; a null loadingView is
                                            // reported as uninitialized and no ad starts.
                                            // UnlockPurchaseCallback receives the activity and the
                                            // brief.
                                            if (!cardEventActivity.billingViewModel.isAdFree()) {
                                                View view3 = cardEventActivity.loadingView;
                                                if (view3 != null) {
                                                    view3.setVisibility(View.VISIBLE);
                                                    cardEventActivity.rewardAdLoader.start(cardEventActivity, new UnlockPurchaseCallback(cardEventActivity, taskBrief));
                                                } else {
                                                    KotlinChecks.throwUninitializedPropertyAccessException("loadingView");
                                                    throw null;
                                                }
                                            } else {
                                                cardEventActivity.openTask(taskBrief);
                                            }
                                        } else {
                                            // When AdRewardTracker.isEnabled returns false for
                                            // ad_special_card, the card opens with no ad.
                                            cardEventActivity.openTask(taskBrief);
                                        }
                                    }
                                } else {
                                    cardEventActivity.openTask(taskBrief);
                                }
                            }
                        }
                        // Sent for every click on an unlocked card, whether it led to a task, a
                        // dialog, an ad, a log line or nothing, with the card id as cardName and
                        // the event id as eventKey.
                        AnalyticsTracker.AnalyticsEvent analyticsEvent = AnalyticsTracker.reporter;
                        Bundle bundle = new Bundle();
                        bundle.putString("cardName", taskBrief.getId());
                        bundle.putString("eventKey", eventInfo.getId());
                        analyticsEvent.dispatchEvent(bundle, "CardEvent_Image_onClick");
                    }
                }
                return;
            case 5:
                // Opens a fixed web page with ACTION_VIEW; when no app can handle it,
                // startActivity throws ActivityNotFoundException and a short no-browser toast is
                // shown in its place.
                DialogStylePromotionStoreActivity dialogStylePromotionStoreActivity = (DialogStylePromotionStoreActivity) this.target;
                int i3 = DialogStylePromotionStoreActivity.DEFAULT_FLAG;
                KotlinChecks.checkNotNullParameter(dialogStylePromotionStoreActivity, "this$0");
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://docs.studio.example/coloring_games_privacy.html"));
                    startActivityLogged(dialogStylePromotionStoreActivity, intent);
                    return;
                } catch (ActivityNotFoundException unused) {
                    int toastFlag = ToastHelper.toastFlag;
                    ToastHelper.Companion.makeText(dialogStylePromotionStoreActivity, R.string.toast_message_no_browser, 0).show();
                    return;
                }
            case 6:
                EventReportActivity eventReportActivity = (EventReportActivity) this.target;
                Lazy lazyValue2 = EventReportActivity.reportItems;
                KotlinChecks.checkNotNullParameter(eventReportActivity, "this$0");
                ((List) EventReportActivity.reportItems.getValue()).clear();
                AppCompatEditText appCompatEditText = eventReportActivity.etInput;
                if (appCompatEditText != null) {
                    Editable text = appCompatEditText.getText();
                    String str4;
                    // A null Editable falls back to an empty string, so an empty field calls
                    // filterReports with "".
                    if (text == null || (str4 = text.toString()) == null) {
                        str4 = "";
                    }
                    eventReportActivity.filterReports(str4);
                    return;
                }
                KotlinChecks.throwUninitializedPropertyAccessException("etInput");
                throw null;
            case 7:
                DaysUnlockActivity daysUnlockActivity = (DaysUnlockActivity) this.target;
                kotlin.Triple<Integer, Integer, Integer> triple = DaysUnlockActivity.rewardTriple;
                KotlinChecks.checkNotNullParameter(daysUnlockActivity, "this$0");
                // Clicks on a disabled view are ignored. The listener is told first, then the
                // 25_days unlock is applied and the screen is refreshed so it shows the new state.
                if (view.isEnabled()) {
                    DaysUnlockContract.Listener unlockListener = daysUnlockActivity.listener;
                    if (unlockListener != null) {
                        unlockListener.onUnlockClick();
                    }
                    daysUnlockActivity.unlock("25_days");
                    daysUnlockActivity.refresh();
                    return;
                }
                return;
            case 8:
                InputAdapter.InputHolder inputHolder = (InputAdapter.InputHolder) this.target;
                int i4 = InputAdapter.InputHolder.flag;
                KotlinChecks.checkNotNullParameter(inputHolder, "this$0");
                // Submits the input text as it stands, with no trimming or emptiness check.
                inputHolder.submit(inputHolder.input.getText().toString());
                return;
            case 9:
                ModuleEventDetailActivity moduleEventDetailActivity = (ModuleEventDetailActivity) this.target;
                int i5 = ModuleEventDetailActivity.DEFAULT_FLAG;
                KotlinChecks.checkNotNullParameter(moduleEventDetailActivity, "this$0");
                // Kinds 3, 9, 10 and 13 only finish their activity.
                moduleEventDetailActivity.finish();
                return;
            case 10:
                ModuleThemeActivity moduleThemeActivity = (ModuleThemeActivity) this.target;
                int i6 = ModuleThemeActivity.DEFAULT_FLAG;
                KotlinChecks.checkNotNullParameter(moduleThemeActivity, "this$0");
                moduleThemeActivity.finish();
                return;
            case 11:
                PaintingTaskActivity paintingTaskActivity = (PaintingTaskActivity) this.target;
                String str5 = PaintingTaskActivity.pendingTaskId;
                KotlinChecks.checkNotNullParameter(paintingTaskActivity, "this$0");
                String str6 = MusicPlayer.tag;
                // When music is disabled globally the click does nothing at all, not even
                // analytics.
                if (!MusicPlayer.Companion.isEnabled()) {
                    return;
                }
                // With no player yet, the click only creates one through setupMusic and does not
                // toggle playback.
                if (paintingTaskActivity.musicPlayer == null) {
                    paintingTaskActivity.setupMusic();
                    return;
                }
                // The card id comes from the launching intent's extra_id, may be null, and is used
                // only to label the analytics events.
                String stringExtra = paintingTaskActivity.getIntent().getStringExtra("extra_id");
                MusicPlayer musicPlayer = paintingTaskActivity.musicPlayer;
                if (musicPlayer != null) {
                    // Toggles on the player's playing flag and stores the new choice under
                    // prefPlayPaintingMusic: stopping writes false, playing writes true.
                    if (musicPlayer.playing) {
                        musicPlayer.stop();
                        PrefUtils.putBoolean(paintingTaskActivity, "prefPlayPaintingMusic", false);
                        AnalyticsTracker.reporter.dispatchEvent(UiAndLogHelpers.bundleOf("cardName", stringExtra), "PaintingTaskActivity_Music_offClick");
                        return;
                    }
                    musicPlayer.play();
                    PrefUtils.putBoolean(paintingTaskActivity, "prefPlayPaintingMusic", true);
                    AnalyticsTracker.reporter.dispatchEvent(UiAndLogHelpers.bundleOf("cardName", stringExtra), "PaintingTaskActivity_Music_onClick");
                    return;
                }
                return;
            case 12:
                PlayingTimeTaskFinishActivity playingTimeTaskFinishActivity = (PlayingTimeTaskFinishActivity) this.target;
                List<AdPlacement> list3 = PlayingTimeTaskFinishActivity.adLocations;
                KotlinChecks.checkNotNullParameter(playingTimeTaskFinishActivity, "this$0");
                // The reward is claimed before the screen closes, and the analytics event is sent
                // last.
                playingTimeTaskFinishActivity.claimReward();
                playingTimeTaskFinishActivity.close();
                AnalyticsTracker.reporter.dispatchEvent(UiAndLogHelpers.bundleOf("button", "claim"), "TimeSpend_CoinBonus_onClick");
                return;
            case 13:
                ThemeDetailActivity themeDetailActivity = (ThemeDetailActivity) this.target;
                List<AdPlacement> list4 = ThemeDetailActivity.adLocationUnlocks;
                KotlinChecks.checkNotNullParameter(themeDetailActivity, "this$0");
                themeDetailActivity.finish();
                return;
            case 14:
                com.norsalix.art.activity.fragment.ConfirmDialogFragment confirmDialogFragment = (com.norsalix.art.activity.fragment.ConfirmDialogFragment) this.target;
                int i7 = com.norsalix.art.activity.fragment.ConfirmDialogFragment.DEFAULT_VALUE;
                KotlinChecks.checkNotNullParameter(confirmDialogFragment, "this$0");
                // dismissAllowingStateLoss also dismisses after the host has saved its state,
                // where plain dismiss would throw IllegalStateException; kinds 20, 25 and 26 do
                // the same.
                confirmDialogFragment.dismissAllowingStateLoss();
                return;
            case 15:
                com.norsalix.art.activity.fragment.DailyGuideDialogFragment dailyGuideDialogFragment = (com.norsalix.art.activity.fragment.DailyGuideDialogFragment) this.target;
                int i8 = com.norsalix.art.activity.fragment.DailyGuideDialogFragment.DEFAULT_VALUE;
                KotlinChecks.checkNotNullParameter(dailyGuideDialogFragment, "this$0");
                // The guide action runs before the dialog goes away; with no guideData only the
                // dismiss happens.
                GuideListener guideListener = dailyGuideDialogFragment.guideData;
                if (guideListener != null) {
                    guideListener.onAction();
                }
                dailyGuideDialogFragment.dismissAllowingStateLoss();
                return;
            case 16:
                ProgressController progressController = (ProgressController) this.target;
                KotlinChecks.checkNotNullParameter(progressController, "this$0");
                // Only cancels the controller's timer; no view changes here.
                progressController.timer.cancel();
                return;
            case 17:
                com.norsalix.art.activity.fragment.CheckInRewardDialog checkInRewardDialog = (com.norsalix.art.activity.fragment.CheckInRewardDialog) this.target;
                int i9 = com.norsalix.art.activity.fragment.CheckInRewardDialog.REWARD_NONE;
                KotlinChecks.checkNotNullParameter(checkInRewardDialog, "this$0");
                // The reward ad needs a host activity, so a detached dialog skips it, but the
                // analytics event with the reward type and the button double is still sent.
                FragmentActivity activity = checkInRewardDialog.getActivity();
                if (activity != null) {
                    View view4 = checkInRewardDialog.loadingView;
                    if (view4 != null) {
                        view4.setVisibility(View.VISIBLE);
                        // The loading view is shown before the ad is requested; UnlockAdCallback
                        // receives both the dialog and its activity.
                        checkInRewardDialog.rewardController.showRewardAd(activity, new com.norsalix.art.activity.fragment.UnlockAdCallback(checkInRewardDialog, activity));
                    } else {
                        KotlinChecks.throwUninitializedPropertyAccessException("loadingView");
                        throw null;
                    }
                }
                Bundle rewardBundle = new Bundle();
                rewardBundle.putString("type", checkInRewardDialog.getRewardType());
                rewardBundle.putString("button", "double");
                AnalyticsTracker.reporter.dispatchEvent(rewardBundle, "CheckinEvent_DailyReward_onClick");
                return;
            case 18:
                com.norsalix.art.activity.fragment.ClearCacheDialogFragment clearCacheDialogFragment = (com.norsalix.art.activity.fragment.ClearCacheDialogFragment) this.target;
                int i10 = com.norsalix.art.activity.fragment.ClearCacheDialogFragment.INITIAL_VALUE;
                KotlinChecks.checkNotNullParameter(clearCacheDialogFragment, "this$0");
                com.norsalix.art.activity.fragment.ClearCacheDialogFragment.ClearCacheListener clearCacheListener = clearCacheDialogFragment.listener;
                // The confirmation reaches the listener before dismissal; with a null listener the
                // dialog is only dismissed.
                if (clearCacheListener != null) {
                    clearCacheListener.onConfirm();
                }
                clearCacheDialogFragment.dismissAllowingStateLoss();
                return;
            case 19:
                com.norsalix.art.activity.fragment.ConstellationsFinishDialog constellationsFinishDialog = (com.norsalix.art.activity.fragment.ConstellationsFinishDialog) this.target;
                int i11 = com.norsalix.art.activity.fragment.ConstellationsFinishDialog.defaultValue;
                KotlinChecks.checkNotNullParameter(constellationsFinishDialog, "this$0");
                // Unlike the other confirm dialogs here, this branch does not dismiss the dialog;
                // it notifies the listener and logs the download button.
                com.norsalix.art.activity.fragment.ConstellationsFinishDialog.ConstellationsFinishListener constellationsFinishListener = constellationsFinishDialog.listener;
                if (constellationsFinishListener != null) {
                    constellationsFinishListener.onConfirm();
                }
                AnalyticsTracker.reporter.dispatchEvent(UiAndLogHelpers.bundleOf("button", "download"), "GachaEvent_GetGiftDialog_onClick");
                return;
            case 20:
                com.norsalix.art.activity.fragment.GachaDialogFragment gachaDialogFragment = (com.norsalix.art.activity.fragment.GachaDialogFragment) this.target;
                int i12 = com.norsalix.art.activity.fragment.GachaDialogFragment.DEFAULT_VALUE;
                KotlinChecks.checkNotNullParameter(gachaDialogFragment, "this$0");
                gachaDialogFragment.dismissAllowingStateLoss();
                return;
            case 21:
                com.norsalix.art.activity.fragment.GroupedDailyListFragment groupedDailyListFragment = (com.norsalix.art.activity.fragment.GroupedDailyListFragment) this.target;
                KotlinChecks.checkNotNullParameter(groupedDailyListFragment, "this$0");
                // Scrolls the daily list back to its top and logs the page as daily.
                groupedDailyListFragment.scrollToTop();
                AnalyticsTracker.reporter.dispatchEvent(UiAndLogHelpers.bundleOf("page", "daily"), "ScrollToTop_Button_onClick");
                return;
            case 22:
                com.norsalix.art.activity.fragment.DiamondPurchaseConfirmDialog diamondPurchaseConfirmDialog = (com.norsalix.art.activity.fragment.DiamondPurchaseConfirmDialog) this.target;
                int i13 = com.norsalix.art.activity.fragment.DiamondPurchaseConfirmDialog.DEFAULT_VALUE;
                KotlinChecks.checkNotNullParameter(diamondPurchaseConfirmDialog, "this$0");
                com.norsalix.art.activity.fragment.DiamondPurchaseConfirmDialog.DiamondPurchaseListener diamondPurchaseListener = diamondPurchaseConfirmDialog.listener;
                if (diamondPurchaseListener != null) {
                    diamondPurchaseListener.onConfirm();
                }
                diamondPurchaseConfirmDialog.dismissAllowingStateLoss();
                return;
            case 23:
                com.norsalix.art.activity.fragment.PaintingTaskFragment paintingTaskFragment = (com.norsalix.art.activity.fragment.PaintingTaskFragment) this.target;
                KotlinChecks.checkNotNullParameter(paintingTaskFragment, "this$0");
                // Shows the greeting dialog with the key redeem_greeting_card.
                paintingTaskFragment.showGreetingDialog("redeem_greeting_card");
                return;
            case 24:
                com.norsalix.art.activity.fragment.ExitWindowFragment exitWindowFragment = (com.norsalix.art.activity.fragment.ExitWindowFragment) this.target;
                int i14 = com.norsalix.art.activity.fragment.ExitWindowFragment.defaultValue;
                KotlinChecks.checkNotNullParameter(exitWindowFragment, "this$0");
                // The exit click is logged first, then the listener confirms the exit, and the
                // window is dismissed last.
                AnalyticsTracker.reporter.dispatchEvent(UiAndLogHelpers.bundleOf("btn_text", "exit"), "PaintingTaskActivity_ExitWindow_onClick");
                com.norsalix.art.activity.fragment.ExitWindowFragment.ExitDetailConfirmListener exitDetailConfirmListener = exitWindowFragment.listener;
                if (exitDetailConfirmListener != null) {
                    exitDetailConfirmListener.onExitConfirmed();
                }
                exitWindowFragment.dismissAllowingStateLoss();
                return;
            case 25:
                com.norsalix.art.activity.fragment.AdUnlockDialogFragment adUnlockDialogFragment = (com.norsalix.art.activity.fragment.AdUnlockDialogFragment) this.target;
                int i15 = com.norsalix.art.activity.fragment.AdUnlockDialogFragment.DEFAULT_VALUE;
                KotlinChecks.checkNotNullParameter(adUnlockDialogFragment, "this$0");
                adUnlockDialogFragment.dismissAllowingStateLoss();
                return;
            case 26:
                com.norsalix.art.activity.fragment.EasterEventFragment easterEventFragment = (com.norsalix.art.activity.fragment.EasterEventFragment) this.target;
                KotlinChecks.checkNotNullParameter(easterEventFragment, "this$0");
                easterEventFragment.dismissAllowingStateLoss();
                return;
            case 27:
                com.norsalix.art.activity.fragment.OpenGiftDialog openGiftDialog = (com.norsalix.art.activity.fragment.OpenGiftDialog) this.target;
                int i16 = com.norsalix.art.activity.fragment.OpenGiftDialog.DEFAULT_STATE;
                KotlinChecks.checkNotNullParameter(openGiftDialog, "this$0");
                // The close click is passed to the listener before the dialog is dismissed.
                com.norsalix.art.activity.fragment.OpenGiftDialog.OpenGiftDialogListener openGiftDialogListener = openGiftDialog.listener;
                if (openGiftDialogListener != null) {
                    openGiftDialogListener.onCloseClicked();
                }
                openGiftDialog.dismissAllowingStateLoss();
                return;
            case 28:
                com.norsalix.art.activity.fragment.HintDialog hintDialog = (com.norsalix.art.activity.fragment.HintDialog) this.target;
                int i17 = com.norsalix.art.activity.fragment.HintDialog.DEFAULT_INDEX;
                KotlinChecks.checkNotNullParameter(hintDialog, "this$0");
                // This dialog is dismissed before its listener's onWatchClick runs, and the claim
                // button is tracked last.
                hintDialog.dismissAllowingStateLoss();
                com.norsalix.art.activity.fragment.HintDialog.HintDialogListener hintListener = hintDialog.listener;
                if (hintListener != null) {
                    hintListener.onWatchClick();
                }
                hintDialog.trackButtonClick("claim");
                return;
        }
    }

    // Reports the launch to SafeDK before starting the activity.
    public static void startActivityLogged(Context context, Intent intent) {
        // The log line is written even when intent is null; a null intent then returns without
        // starting anything.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // The intent passes through ad-click detection before startActivity, and any
        // ActivityNotFoundException from startActivity reaches the caller, as kind 5 expects.
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }
}
