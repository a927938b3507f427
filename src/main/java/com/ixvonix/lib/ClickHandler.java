/*
 * Serves as a single View.OnClickListener for many screens. The kind number chosen at construction
 * picks a branch, and the target and argument objects supplied with it are cast to the types that
 * branch expects. Many branches pass the click to a listener or fragment method held by the
 * target, start an activity or dismiss a dialog, and then log an analytics event with a Bundle of
 * button and source keys. Activity launches go through the three static start helpers at the end,
 * which skip a null Intent and report the Intent to BrandSafetyUtils before starting it. Listeners
 * made with the (target, kind) constructor ignore the kind in onClick and only switch the My Works
 * pager.
 */
package com.ixvonix.lib;

import kotlin.Unit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController$$ExternalSyntheticOutline0;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager.widget.ViewPager;

import com.inmobi.media.X6;
import com.paintColor.calendarview.weiget.CalendarView;
import com.norsalix.art.activity.AchievementActivity;
import com.norsalix.art.activity.BasePromotionActivity;
import com.norsalix.art.activity.CardEventActivity;
import com.norsalix.art.activity.CheckInPanel;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.fragment.BadgeEventDialog;
import com.norsalix.art.activity.fragment.CardEventFragment;
import com.norsalix.art.activity.fragment.CoverFinishDelayAction;
import com.norsalix.art.activity.fragment.DiscoverFragment;
import com.norsalix.art.activity.fragment.EventFragment;
import com.norsalix.art.activity.fragment.LibraryFragment;
import com.norsalix.art.activity.fragment.LogoutDialogFragment;
import com.norsalix.art.activity.fragment.MyWorksFragment;
import com.norsalix.art.activity.fragment.PaintingSettingsDialog;
import com.norsalix.art.activity.fragment.PaintingTaskFragment;
import com.norsalix.art.activity.fragment.PromotionStoreDialog;
import com.norsalix.art.activity.fragment.PuzzleGiftDialog;
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment;
import com.norsalix.art.activity.fragment.TaskRewardDialog;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.norsalix.art.view.SettingsHighlightAreaItem;
import com.norsalix.art.view.TaskListView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;
import com.smaato.sdk.core.mvvm.model.imagead.ImageAdContentView;

import java.io.Serializable;

import net.pubnative.lite.sdk.models.Ad;
import net.pubnative.lite.sdk.models.ContentInfoIconAction;
import net.pubnative.lite.sdk.views.PNAPIContentInfoView;

/**
 * All three objects are fixed at construction, and every click reuses the same target and
 * argument; the class holds no other state.
 */
public final class ClickHandler implements View.OnClickListener {

    /**
     * Selects the onClick branch: 0 to 25 each have their own case, and any other value, negatives
     * included, falls to the default branch.
     */
    public final int eventType;
    /**
     * Cast in onClick to whatever type the chosen branch expects; a mismatched object fails there
     * with ClassCastException, not at construction.
     */
    public final Object target;
    /**
     * Second object for the branch, cast like target; null in the (target, kind) form.
     */
    public final Object argument;

    /** Whether the listener was made in the (target, kind) form, whose kinds onTargetClick runs. */
    public final boolean targetForm;

    /**
     * General form: targetForm is false, so onClick dispatches on eventType.
     */
    public ClickHandler(int eventType, Object target, Object argument) {
        this.eventType = eventType;
        this.target = target;
        this.argument = argument;
        this.targetForm = false;
    }

    /** The (target, kind) form: 9 the My Works page's in-progress tab (its first page). */
    public ClickHandler(Object target, int kind) {
        // kind is stored, but onClick never reads it for this form because targetForm makes it
        // return early.
        this.eventType = kind;
        this.target = target;
        this.argument = null;
        this.targetForm = true;
    }

    /**
     * Casts target to MyWorksFragment and moves its pager to page 0; does nothing while the pager
     * is still null.
     */
    private void onTargetClick() {
        MyWorksFragment fragment = (MyWorksFragment) this.target;
        if (fragment.pager != null) {
            fragment.pager.setCurrentItem(0);
        }
    }

    @Override
    public final void onClick(View view) {
        // The (target, kind) form bypasses the switch entirely, whatever kind it was given.
        if (this.targetForm) {
            onTargetClick();
            return;
        }
        // Both locals stay null unless branch 10 or 14 sets them; each of those branches reads
        // them later to decide a following step.
        SettingsHighlightAreaItem settingsHighlightAreaItem = null;
        Object obj = null;
        switch (this.eventType) {
            // Hands the click, with target and argument, to a static helper of the target's own
            // class.
            case 0 -> com.inmobi.media.y7.a((com.inmobi.media.y7) this.target, (X6) this.argument, view);
            case 1 -> {
                CardEventActivity activity = (CardEventActivity) this.target;
                String eventId = (String) this.argument;
                String currentEventId = CardEventActivity.currentEventId;
                KotlinChecks.checkNotNullParameter(activity, "this$0");
                KotlinChecks.checkNotNullParameter(eventId, "$eventId");
                // A click while backPressBlocked is set is ignored; otherwise the block runs in
                // the activity's lifecycle scope, so it is cancelled when that lifecycle is
                // destroyed.
                if (!activity.backPressBlocked) {
                    CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, 0,
                            new CardEventLaunchBlock(activity, eventId, null), 3);
                }
            }
            case 2 -> {
                View itemView = (View) this.target;
                CheckInPanel holder = (CheckInPanel) this.argument;
                kotlin.Triple<Integer, Integer, Integer> triple = CheckInPanel.dateTriple;
                KotlinChecks.checkNotNullParameter(itemView, "$itemView");
                KotlinChecks.checkNotNullParameter(holder, "this$0");
                // The check-in state is reloaded from the item view's Context and applied to the
                // panel before the click is logged with button "check".
                Context context = itemView.getContext();
                KotlinChecks.checkNotNullExpressionValue(context, "itemView.context");
                holder.applyState(CheckInPanel.Companion.loadState(context));
                AnalyticsTracker.EventLogger tracker = AnalyticsTracker.INSTANCE;
                Bundle bundle = BundleUtils.of("button", "check");
                AnalyticsTracker.logEvent(bundle, "CheckinEvent_onClick");
            }
            case 3 -> {
                BadgeEventDialog dialog = (BadgeEventDialog) this.target;
                String id = (String) this.argument;
                int defaultValueOfDialog = BadgeEventDialog.DEFAULT_VALUE;
                KotlinChecks.checkNotNullParameter(dialog, "this$0");
                KotlinChecks.checkNotNullParameter(id, "$id");
                // The listener, when set, runs before the dialog is dismissed and before the click
                // is logged.
                BadgeEventDialog.BadgeEventListener listener = dialog.listener;
                if (listener != null) {
                    listener.onAction();
                }
                dialog.dismissAllowingStateLoss();
                AnalyticsTracker.EventLogger tracker = AnalyticsTracker.INSTANCE;
                Bundle bundle = CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("button", "go",
                        "eventKey", id);
                AnalyticsTracker.logEvent(bundle, "BadgeEvent_GuideDialog_onClick");
            }
            case 4 -> {
                DailyCalendarDialog dialog = (DailyCalendarDialog) this.target;
                // The argument is the calendar view, used here through its ViewPager type.
                ViewPager pager = (CalendarView) this.argument;
                boolean isShowing = DailyCalendarDialog.isShowing;
                KotlinChecks.checkNotNullParameter(dialog, "this$0");
                AnalyticsTracker.EventLogger tracker = AnalyticsTracker.INSTANCE;
                Bundle bundle = BundleUtils.of("button", "Page");
                AnalyticsTracker.logEvent(bundle, "Daily_Calendar_GuideDialog_onClick");
                // Advances the pager one page, animated, only when currentMonth + 1 <=
                // calendar.get(2) or currentYear < calendar.get(1); e.g. currentMonth 4 with
                // get(2) 6 gives 5 <= 6, so it advances, while currentMonth 6 with get(2) 6 gives
                // 7 > 6 and advances only if currentYear is below get(1).
                if (dialog.currentMonth + 1 <= dialog.calendar.get(2) || dialog.currentYear < dialog.calendar.get(1)) {
                    pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                }
            }
            case 5 -> {
                CardEventFragment fragment = (CardEventFragment) this.target;
                CardEventInfo info = (CardEventInfo) this.argument;
                int noFlags = CardEventFragment.NO_FLAGS;
                KotlinChecks.checkNotNullParameter(fragment, "this$0");
                KotlinChecks.checkNotNullParameter(info, "$eventInfo");
                // Confirms through the guide listener, dismisses, then logs with the card event's
                // id as eventKey.
                CardEventFragment.GuideDialogListener listener = fragment.listener;
                if (listener != null) {
                    listener.onConfirm();
                }
                fragment.dismissAllowingStateLoss();
                AnalyticsTracker.EventLogger tracker = AnalyticsTracker.INSTANCE;
                Bundle bundle = BundleUtils.of("button", "go");
                bundle.putString("eventKey", info.getId());
                AnalyticsTracker.logEvent(bundle, "CardEvent_GuideDialog_onClick");
            }
            case 6 -> {
                PaintingTaskFragment fragment = (PaintingTaskFragment) this.target;
                FragmentActivity parentActivity = (FragmentActivity) this.argument;
                KotlinChecks.checkNotNullParameter(fragment, "this$0");
                KotlinChecks.checkNotNullParameter(parentActivity, "$parentActivity");
                FirebaseRemoteConfigManager.Companion remoteConfig = FirebaseRemoteConfigManager.Companion;
                int unusedZero = PaintingTaskListActivity.unusedZero;
                // Opens the task list subpage for the task id that the parent activity's remote
                // config instance returns, started from the fragment.
                startFragmentActivity(fragment,
                        PaintingTaskListActivity.createSubpageIntent(parentActivity,
                                FirebaseRemoteConfigManager.Companion.getInstance(parentActivity).getEasterTaskId()));
                AnalyticsTracker.logEvent("EasterEvent_GO_onClick");
            }
            case 7 -> {
                EventFragment fragment = (EventFragment) this.target;
                EventItem event = (EventItem) this.argument;
                KotlinChecks.checkNotNullParameter(fragment, "this$0");
                KotlinChecks.checkNotNullParameter(event, "$event");
                // The fragment handles the event with source "event"; the log records type "card"
                // and from "latest" alongside the event id.
                fragment.onEventClicked(event, "event");
                AnalyticsTracker.EventLogger tracker = AnalyticsTracker.INSTANCE;
                Bundle bundle = new Bundle();
                bundle.putString("eventKey", event.getId());
                bundle.putString("type", "card");
                bundle.putString("from", "latest");
                AnalyticsTracker.logEvent(bundle, "EventPage_Event_onClick");
            }
            case 8 -> {
                MyWorksFragment fragment = (MyWorksFragment) this.target;
                FragmentActivity parentActivity = (FragmentActivity) this.argument;
                KotlinChecks.checkNotNullParameter(fragment, "this$0");
                KotlinChecks.checkNotNullParameter(parentActivity, "$parentActivity");
                int achievementFlag = AchievementActivity.ACHIEVEMENT_FLAG;
                // Opens the achievement screen from the fragment, with no achievement type
                // selected.
                Intent intent = new Intent(parentActivity, AchievementActivity.class);
                // The null is cast to Serializable so that putExtra's Serializable overload is
                // chosen, storing a null value under the key.
                intent.putExtra("key_achievement_type", (Serializable) null);
                startFragmentActivity(fragment, intent);
                AnalyticsTracker.logEvent("MyWorks_Honor_onClick");
            }
            case 9 -> {
                // Here the target is the parent activity and the argument the logout dialog, so
                // construction passes the activity first.
                FragmentActivity activity = (FragmentActivity) this.target;
                LogoutDialogFragment dialog = (LogoutDialogFragment) this.argument;
                int unusedFlag = LogoutDialogFragment.DIALOG_FLAG;
                KotlinChecks.checkNotNullParameter(activity, "$parentActivity");
                KotlinChecks.checkNotNullParameter(dialog, "this$0");
                // The sync state is set to LOGGING_OUT before logout begins; the dialog is
                // dismissed right away without waiting for the logout callback, which holds the
                // dialog.
                SharedPrefsHelper.setSyncState(activity, "LOGGING_OUT");
                SharedPrefsHelper.logout(activity, new LogoutDialogFragment.LogoutCallback(dialog));
                dialog.dismissAllowingStateLoss();
                AnalyticsTracker.EventLogger tracker = AnalyticsTracker.INSTANCE;
                Bundle bundle = BundleUtils.of("btn", "confirm");
                bundle.putString("from", dialog.getSource());
                AnalyticsTracker.logEvent(bundle, "Logout_Window_onClick");
            }
            case 10 -> {
                // The target may be null here: the brief is only used after null checks, while the
                // dialog in the argument is always used.
                PaintingTaskBrief brief = (PaintingTaskBrief) this.target;
                TaskRewardDialog dialog = (TaskRewardDialog) this.argument;
                int noFlags = TaskRewardDialog.NO_FLAGS;
                KotlinChecks.checkNotNullParameter(dialog, "this$0");
                // A null brief counts as not rare, so it takes the two-event analytics path.
                boolean isRare = brief != null && brief.isRare();
                if (!isRare) {
                    AnalyticsTracker.EventLogger tracker = AnalyticsTracker.INSTANCE;
                    Bundle bundle = BundleUtils.of("button", "go");
                    AnalyticsTracker.logEvent(bundle, "Discover_Flop_OrdinaryCard_onCreate");
                    Bundle rewardBundle = new Bundle();
                    rewardBundle.putString("button", "go");
                    AnalyticsTracker.logEvent(rewardBundle, "Discover_Flop_RewardCard_onClick");
                } else {
                    AnalyticsTracker.EventLogger tracker = AnalyticsTracker.INSTANCE;
                    Bundle bundle = BundleUtils.of("button", "go");
                    AnalyticsTracker.logEvent(bundle, "Discover_Flop_Result_RareCard_onCreate");
                }
                // With a brief and a DiscoverFragment parent, the task opens with the dialog's
                // loading view and a CoverFinishDelayAction holding the dialog, and obj becomes
                // non-null.
                if (brief != null) {
                    Fragment findFragmentById = dialog.getParentFragment();
                    DiscoverFragment discover = findFragmentById instanceof DiscoverFragment ? (DiscoverFragment) findFragmentById : null;
                    if (discover != null) {
                        LuckyFlopBinding binding = dialog.binding;
                        // An unset binding is reported through the uninitialized-property helper;
                        // should that return, throw null raises a NullPointerException, so the
                        // task never opens without a binding.
                        if (binding == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        discover.onTaskClicked(brief, "luckyFlop", binding.loading,
                                new CoverFinishDelayAction(dialog));
                        obj = Unit.INSTANCE;
                    }
                }
                // Dismissal here covers a null brief and a parent that is not a DiscoverFragment;
                // on the Discover path the dialog is left to the CoverFinishDelayAction instead.
                if (obj == null) {
                    dialog.dismissAllowingStateLoss();
                }
            }
            case 11 -> {
                FragmentActivity activity = (FragmentActivity) this.target;
                LibraryFragment fragment = (LibraryFragment) this.argument;
                KotlinChecks.checkNotNullParameter(activity, "$parentActivity");
                KotlinChecks.checkNotNullParameter(fragment, "this$0");
                int defaultFlags = ChristmasPromotionActivity.DEFAULT_FLAGS;
                // Opens the promotion store for a result with request code 101, which comes back
                // to this fragment's result handling.
                startFragmentActivityForResult(fragment,
                        ChristmasPromotionActivity.PromotionIntentFactory.createIntent(activity, false, null, null,
                                "main", 56), 101);
                AnalyticsTracker.logEvent("library_store_onClick");
            }
            case 12 -> {
                FragmentActivity activity = (FragmentActivity) this.target;
                PromotionStoreDialog dialog = (PromotionStoreDialog) this.argument;
                KotlinChecks.checkNotNullParameter(activity, "$activity");
                KotlinChecks.checkNotNullParameter(dialog, "this$0");
                boolean christmasPromotionEnabled = BasePromotionActivity.CHRISTMAS_PROMOTION;
                // The store is started from the activity, and the event name is the dialog's
                // pageName plus "_onClick", e.g. pageName "Home" logs "Home_onClick".
                startContextActivity(activity, BasePromotionActivity.PriceFormatter.createStoreIntent(activity, false));
                AnalyticsTracker.EventLogger tracker = AnalyticsTracker.INSTANCE;
                String eventName = StringBuilderUtils.appendAndBuild(new StringBuilder(), dialog.pageName, "_onClick");
                Bundle bundle = BundleUtils.of("btn", "premium");
                AnalyticsTracker.logEvent(bundle, eventName);
            }
            case 13 -> {
                PuzzleGiftDialog fragment2 = (PuzzleGiftDialog) this.target;
                String id2 = (String) this.argument;
                int flags = PuzzleGiftDialog.FLAGS;
                KotlinChecks.checkNotNullParameter(fragment2, "this$0");
                KotlinChecks.checkNotNullParameter(id2, "$id");
                // Unlike the badge dialog branch, this one logs before it dismisses; the listener
                // still runs first.
                PuzzleGiftDialog.Listener listener2 = fragment2.listener;
                if (listener2 != null) {
                    listener2.onAction();
                }
                AnalyticsTracker.EventLogger tracker = AnalyticsTracker.INSTANCE;
                Bundle bundle = CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("button",
                        "color", "eventKey", id2);
                AnalyticsTracker.logEvent(bundle, "PuzzleEvent_GiftDialog_onClick");
                fragment2.dismissAllowingStateLoss();
            }
            case 14 -> {
                PaintingSettingsDialog fragment3 = (PaintingSettingsDialog) this.target;
                FragmentActivity parentActivity2 = (FragmentActivity) this.argument;
                int flags2 = PaintingSettingsDialog.FLAGS;
                KotlinChecks.checkNotNullParameter(fragment3, "this$0");
                KotlinChecks.checkNotNullParameter(parentActivity2, "$parentActivity");
                // Only a SettingsHighlightAreaItem view is selected and has its highlight pattern
                // saved under prefHighlightAreaPattern; settingsChanged is set and the click is
                // logged for any view.
                if (view instanceof SettingsHighlightAreaItem) {
                    settingsHighlightAreaItem = (SettingsHighlightAreaItem) view;
                    obj = settingsHighlightAreaItem;
                }
                if (obj != null) {
                    fragment3.highlightSelector.select((SettingsHighlightAreaItem) view);
                    PrefUtils.savePref(parentActivity2, settingsHighlightAreaItem.getHighlightPattern(), "prefHighlightAreaPattern");
                }
                fragment3.settingsChanged = true;
                AnalyticsTracker.EventLogger tracker = AnalyticsTracker.INSTANCE;
                Bundle bundle = BundleUtils.of("btn_text", "highlight");
                AnalyticsTracker.logEvent(bundle, "PaintingTaskActivity_SetWindow_onClick");
            }
            case 15 -> {
                TaskDetailDialogFragment fragment4 = (TaskDetailDialogFragment) this.target;
                // taskKey is not checked here and is passed on as given.
                String taskKey = (String) this.argument;
                KotlinChecks.checkNotNullParameter(fragment4, "this$0");
                // With sharing enabled, the share dialog gets the fragment's task type and this
                // task key; otherwise the fragment's unavailable handler runs.
                if (FeatureFlags.isShareEnabled()) {
                    fragment4.showShareGreetDialog(fragment4.taskType, taskKey);
                } else {
                    fragment4.onShareUnavailable();
                }
            }
            case 16 -> {
                LibraryViewHolder holder2 = (LibraryViewHolder) this.target;
                BadgeInfo badge = (BadgeInfo) this.argument;
                int initialFlag = LibraryViewHolder.$stable;
                KotlinChecks.checkNotNullParameter(holder2, "this$0");
                // The badge is handed to the adapter listener, if any, and the entry click is
                // logged as coming from category_banner.
                BadgeAdapter.Listener listener3 = holder2.listener;
                if (listener3 != null) {
                    listener3.onBadgeClicked(badge);
                }
                AnalyticsTracker.EventLogger tracker = AnalyticsTracker.INSTANCE;
                Bundle bundle = BundleUtils.of("from", "category_banner");
                AnalyticsTracker.logEvent(bundle, "BadgeTask_Entry_onClick");
            }
            case 17 -> {
                BadgeDetailViewHolder holder3 = (BadgeDetailViewHolder) this.target;
                BadgeInfo badgeInfo = (BadgeInfo) this.argument;
                int unusedW = BadgeDetailViewHolder.VIEW_FLAG;
                KotlinChecks.checkNotNullParameter(holder3, "this$0");
                KotlinChecks.checkNotNullParameter(badgeInfo, "$badgeInfo");
                BadgeDetailAdapter.Listener listener4 = holder3.listener;
                if (listener4 != null) {
                    // Only the badge's rewardKey reaches the listener; the log carries the
                    // holder's own badgeKey.
                    listener4.onRewardClicked(badgeInfo.rewardKey);
                }
                AnalyticsTracker.EventLogger tracker = AnalyticsTracker.INSTANCE;
                Bundle bundle = BundleUtils.of("button", "ad_reward");
                bundle.putString("badgeKey", holder3.badgeKey);
                AnalyticsTracker.logEvent(bundle, "BadgeDetailPage_Button_onClick");
            }
            case 18 -> {
                PagingAdapterBase adapter = (PagingAdapterBase) this.target;
                PaintingTaskBrief task = (PaintingTaskBrief) this.argument;
                KotlinChecks.checkNotNullParameter(adapter, "this$0");
                KotlinChecks.checkNotNullParameter(task, "$task");
                // Plays the task through the adapter's action listener; nothing is logged, and
                // nothing happens when no listener is set.
                PagingAdapterBase.PagingListener listener5 = adapter.actionListener;
                if (listener5 != null) {
                    listener5.onItemPlay(task);
                }
            }
            case 19 -> {
                DailyLegacyDetailAdapter.TodayViewHolder holder4 = (DailyLegacyDetailAdapter.TodayViewHolder) this.target;
                PaintingTaskBrief task2 = (PaintingTaskBrief) this.argument;
                int unusedJ = DailyLegacyDetailAdapter.TodayViewHolder.DEFAULT_VALUE;
                KotlinChecks.checkNotNullParameter(holder4, "this$0");
                KotlinChecks.checkNotNullParameter(task2, "$task");
                // Download mode sends the task to onItemDownload, otherwise to onItemBuy; both
                // receive position 0.
                if (FeatureFlags.isDownloadMode()) {
                    PagingAdapterBase.PagingListener listener6 = holder4.itemListener;
                    if (listener6 != null) {
                        listener6.onItemDownload(0, task2);
                    }
                } else {
                    PagingAdapterBase.PagingListener listener7 = holder4.itemListener;
                    if (listener7 != null) {
                        listener7.onItemBuy(0, task2);
                    }
                }
            }
            case 20 -> {
                // Cases 20, 21 and 22 share this logic and differ only in the holder subclass the
                // target is cast to, so each kind must be paired with its matching holder.
                TaskCardViews.BaseTaskHolder presenter = (TaskCardViews.TaskCardHolder) this.target;
                PaintingTaskBrief taskBrief = (PaintingTaskBrief) this.argument;
                int unusedN = TaskCardViews.TaskCardHolder.VIEW_FLAG;
                KotlinChecks.checkNotNullParameter(presenter, "this$0");
                KotlinChecks.checkNotNullParameter(taskBrief, "$taskBrief");
                TaskCardViews.BaseTaskHolder.Listener listener8 = presenter.listener;
                if (listener8 != null) {
                    listener8.onTaskClicked(taskBrief);
                }
            }
            case 21 -> {
                TaskCardViews.BaseTaskHolder presenter2 = (TaskCardViews.TaskBannerHolder) this.target;
                PaintingTaskBrief taskBrief2 = (PaintingTaskBrief) this.argument;
                int unusedV = TaskCardViews.TaskBannerHolder.VIEW_FLAG;
                KotlinChecks.checkNotNullParameter(presenter2, "this$0");
                KotlinChecks.checkNotNullParameter(taskBrief2, "$taskBrief");
                TaskCardViews.BaseTaskHolder.Listener listener9 = presenter2.listener;
                if (listener9 != null) {
                    listener9.onTaskClicked(taskBrief2);
                }
            }
            case 22 -> {
                TaskCardViews.BaseTaskHolder presenter3 = (TaskCardViews.TaskTileHolder) this.target;
                PaintingTaskBrief taskBrief3 = (PaintingTaskBrief) this.argument;
                int unusedZ = TaskCardViews.TaskTileHolder.VIEW_FLAG;
                KotlinChecks.checkNotNullParameter(presenter3, "this$0");
                KotlinChecks.checkNotNullParameter(taskBrief3, "$taskBrief");
                TaskCardViews.BaseTaskHolder.Listener listener10 = presenter3.listener;
                if (listener10 != null) {
                    listener10.onTaskClicked(taskBrief3);
                }
            }
            case 23 -> {
                // Here the brief is the target and the holder the argument, the opposite order
                // from cases 20 to 22.
                PaintingTaskBrief brief2 = (PaintingTaskBrief) this.target;
                TaskListView.TaskHolder holder5 = (TaskListView.TaskHolder) this.argument;
                int unusedT = TaskListView.TaskHolder.VIEW_FLAG;
                KotlinChecks.checkNotNullParameter(brief2, "$taskBrief");
                KotlinChecks.checkNotNullParameter(holder5, "this$0");
                // Done tasks call onDoneTaskClicked without the brief; any other status passes the
                // brief to onTaskClicked.
                if (brief2.getExecuteStatus() == ExecuteStatus.Done) {
                    TaskListView.Listener listener11 = holder5.listener;
                    if (listener11 != null) {
                        listener11.onDoneTaskClicked();
                    }
                } else {
                    TaskListView.Listener listener12 = holder5.listener;
                    if (listener12 != null) {
                        listener12.onTaskClicked(brief2);
                    }
                }
            }
            case 24 -> {
                // The target is the listener itself and may be null; after the more-click, the
                // theme list opens with "explore_more" only when AppConfig.enableModule is true.
                PagingAdapterBase.PagingListener listener13 = (PagingAdapterBase.PagingListener) this.target;
                Context context = (Context) this.argument;
                KotlinChecks.checkNotNullParameter(context, "$context");
                if (listener13 != null) {
                    listener13.onMoreClicked();
                }
                Boolean enableModule = AppConfig.enableModule;
                // enableModule is a boxed Boolean and is checked before the if unboxes it.
                KotlinChecks.checkNotNullExpressionValue(enableModule, "enableModule");
                if (enableModule) {
                    int unusedZero = PaintingTaskListActivity.unusedZero;
                    startContextActivity(context,
                            PaintingTaskListActivity.createThemeIntent(context, "explore_more"));
                }
            }
            case 25 -> {
                // Delegates to the content view class's static helper, as case 0 does for its own
                // target.
                ImageAdContentView.b((ImageAdContentView) this.target, (View.OnClickListener) this.argument, view);
            }
            default -> {
                // Every eventType outside 0 to 25 lands here, so the target must be a
                // PNAPIContentInfoView and the argument a ContentInfoIconAction.
                Ad.b((PNAPIContentInfoView) this.target, (ContentInfoIconAction) this.argument, view);
            }
        }
    }

    /**
     * Starts the activity from a Context, used by cases 12 and 24.
     */
    public static void startContextActivity(Context context, Intent intent) {
        // The call is logged before the null check, so a null Intent is still logged.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // The Intent is reported with the fixed tag "bolts" before it is started.
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }

    /**
     * Same logging, null guard and reporting, but starts from the fragment for a result, so the
     * requestCode comes back to that fragment.
     */
    public static void startFragmentActivityForResult(Fragment fragment, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Same logging, null guard and reporting, starting from the fragment without a result; used by
     * cases 6 and 8.
     */
    public static void startFragmentActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        fragment.startActivity(intent);
    }
}
