/*
 * Dispatches view clicks for many unrelated screens, dialogs and views through one listener class.
 * Each instance pairs an integer selector with the object it acts on. onClick casts that object to
 * the type the selector expects and runs only that branch. Many branches read an optional listener
 * or state field from the target and invoke it when present, dismiss a dialog with
 * dismissAllowingStateLoss, and log an analytics event built from a small Bundle. The one branch
 * that launches an activity goes through startActivityWithBrandSafety, which hands the intent to
 * SafeDK's ad-click detection before starting it.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.fragment.BaseDialogFragment;
import com.norsalix.art.activity.fragment.ConfirmDialogFragment;
import com.norsalix.art.activity.fragment.DailyTaskFragment;
import com.norsalix.art.activity.fragment.EasterEventFragment;
import com.norsalix.art.activity.fragment.EventFragment;
import com.norsalix.art.activity.fragment.ExitWindowFragment;
import com.norsalix.art.activity.fragment.FragmentConstants;
import com.norsalix.art.activity.fragment.FuriousRacingEventDialog;
import com.norsalix.art.activity.fragment.HighlightImageFragment;
import com.norsalix.art.activity.fragment.HintDialog;
import com.norsalix.art.activity.fragment.JigsawInstallDialog;
import com.norsalix.art.activity.fragment.LibraryFragment;
import com.norsalix.art.activity.fragment.LogoutDialogFragment;
import com.norsalix.art.activity.fragment.MyWorksFragment;
import com.norsalix.art.activity.fragment.OpenGiftDialog;
import com.norsalix.art.activity.fragment.PaintingTaskFragment;
import com.norsalix.art.activity.fragment.PrincessEventDialog;
import com.norsalix.art.activity.fragment.RemoveWatermarkConfirmDialog;
import com.norsalix.art.activity.fragment.RewardAdCallback;
import com.norsalix.art.activity.fragment.ShareGreetTaskDialogFragment;
import com.norsalix.art.activity.fragment.SimpleDialogFragment;
import com.norsalix.art.activity.fragment.ThemeEventHistory;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.ConstellationsRewardTaskAnimationView;
import com.norsalix.art.view.EasterTaskView;
import com.norsalix.art.view.SearchResultsAdapter;
import com.norsalix.art.view.SubscribeDesignerButton;
import com.norsalix.art.view.card.AnimatedCardView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;
import com.smaato.sdk.nativead.view.RendererHelper;
import com.vungle.ads.NativeAd;

import io.bidmachine.media3.ui.PlayerControlView;

import java.util.HashSet;

/**
 * Shared click listener; {@code type} selects which screen's click handling runs on {@code target}.
 */
public final /* synthetic */ class ClickListener implements View.OnClickListener {
    /**
     * Values 0 through 28 have their own cases. Any other value reaches the default case, which
     * treats target as a PlayerControlView.
     */
    public final /* synthetic */ int type;
    /**
     * Its runtime class must match what the case for type casts it to, or onClick throws
     * ClassCastException when the view is clicked rather than when the listener is built.
     */
    public final /* synthetic */ Object target;

    /**
     * The object comes first and the selector second. Nothing here checks that the two match, so
     * the caller must pass a consistent pair.
     */
    public /* synthetic */ ClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Every case ends in a return, and case 0 breaks only out of its inner switch, so no case
        // runs into the next one.
        switch (this.type) {
            case 0: {
                PaintingTaskFragment paintingTaskFragment = (PaintingTaskFragment) this.target;
                // Only clicks on an EasterTaskView are handled. Any other view gives null, and the
                // branch does nothing.
                EasterTaskView taskView = view instanceof EasterTaskView ? (EasterTaskView) view : null;
                if (taskView != null) {
                    PaintingTaskBrief taskBrief = taskView.getTaskBrief();
                    // A missing brief or a locked task view ends the branch without any feedback
                    // or logging.
                    if (taskBrief != null && !taskView.getLocked()) {
                        ExecuteStatus executeStatus = taskBrief.getExecuteStatus();
                        switch (executeStatus) {
                            case None: {
                                FragmentActivity activity = paintingTaskFragment.getActivity();
                                // A fragment that is not attached to an activity cannot start one,
                                // so the click is dropped.
                                if (activity == null) {
                                    break;
                                }
                                String id = taskBrief.getId();
                                // If the id is already in the fragment's processingIds, the click
                                // only writes a log line under the fragment's TAG and launches
                                // nothing.
                                if (paintingTaskFragment.processingIds.contains(id)) {
                                    LogHelper.logJoined("Task ", id, " is in processing.", PaintingTaskFragment.TAG);
                                    break;
                                }
                                // Opens the painting task screen for this brief with the source
                                // string easter. SafeDK's detection runs first.
                                startActivityWithBrandSafety(activity,
                                        PaintingTaskActivity.createIntent(activity, taskBrief, "easter"));
                                break;
                            }
                            // Processing and Done both pass the brief back to the fragment's
                            // onTaskAction. Any other status is ignored.
                            case Processing:
                                paintingTaskFragment.onTaskAction(taskBrief);
                                break;
                            case Done:
                                paintingTaskFragment.onTaskAction(taskBrief);
                                break;
                            default:
                                break;
                        }
                    }
                }
                return;
            }
            case 1: {
                EventFragment eventFragment = (EventFragment) this.target;
                // The history dialog is shown through the event fragment's child fragment manager,
                // so it belongs to that fragment's lifecycle rather than the activity's.
                BaseDialogFragment create = ThemeEventHistory.Factory.create(true);
                FragmentManager childFragmentManager = eventFragment.getChildFragmentManager();
                create.show(childFragmentManager, "theme_event_history");
                return;
            }
            case 2: {
                BaseDialogFragment exitWindowFragment = (ExitWindowFragment) this.target;
                // The cancel press is logged before dismissing. dismissAllowingStateLoss lets the
                // dismissal go ahead even after the host has saved its state.
                Bundle bundle = BundleUtils.create("btn_text", "cancel");
                AnalyticsTracker.Companion.logEvent(bundle, "PaintingTaskActivity_ExitWindow_onClick");
                exitWindowFragment.dismissAllowingStateLoss();
                return;
            }
            case 3: {
                FuriousRacingEventDialog furiousRacingEventDialog = (FuriousRacingEventDialog) this.target;
                // When every task is finished, the click means color: the optional confirm
                // listener runs and the gift dialog event is logged. Otherwise only the unlock
                // dialog's continue event is logged. Both paths dismiss the dialog.
                if (furiousRacingEventDialog.isFinishedAllTasks) {
                    FuriousRacingEventDialog.ConfirmListener confirmListener = furiousRacingEventDialog.listener;
                    if (confirmListener != null) {
                        confirmListener.onConfirm();
                    }
                    Bundle bundle = BundleUtils.create("button", "color");
                    AnalyticsTracker.Companion.logEvent(bundle, "RacingEvent_GiftDialog_onClick");
                } else {
                    Bundle bundle = BundleUtils.create("button", "continue");
                    AnalyticsTracker.Companion.logEvent(bundle, "RacingEvent_UnlockDialog_onClick");
                }
                furiousRacingEventDialog.dismissAllowingStateLoss();
                return;
            }
            case 4: {
                EasterEventFragment easterEventFragment = (EasterEventFragment) this.target;
                easterEventFragment.refresh();
                return;
            }
            case 5: {
                OpenGiftDialog openGiftDialog = (OpenGiftDialog) this.target;
                OpenGiftDialog.OpenGiftDialogListener openGiftDialogListener = openGiftDialog.listener;
                // The listener is optional. The dialog is dismissed whether or not one is set.
                if (openGiftDialogListener != null) {
                    openGiftDialogListener.onColorNowClicked();
                }
                openGiftDialog.dismissAllowingStateLoss();
                return;
            }
            case 6: {
                HintDialog hintDialog = (HintDialog) this.target;
                FragmentActivity activity = hintDialog.getActivity();
                // Without an activity the rewarded ad is not shown, but the double button press is
                // still tracked below.
                if (activity != null) {
                    View loadingView = hintDialog.loadingView;
                    // A null loadingView is treated as a programming error. throwUninitialized
                    // gets the field name, and throw null ensures the branch cannot go on past
                    // this point.
                    if (loadingView == null) {
                        NullChecks.throwUninitialized("loadingView");
                        throw null;
                    }
                    // The loading indicator becomes visible before the ad controller is asked to
                    // show. RewardAdCallback is built with both the dialog and the activity.
                    loadingView.setVisibility(View.VISIBLE);
                    hintDialog.adController.show(activity, new RewardAdCallback(hintDialog, activity));
                }
                hintDialog.trackButtonClick("double");
                return;
            }
            case 7: {
                BaseDialogFragment highlightImageFragment = (HighlightImageFragment) this.target;
                // isShowing is static and so shared by every instance. It is cleared before the
                // dismissal.
                HighlightImageFragment.isShowing = false;
                highlightImageFragment.dismissAllowingStateLoss();
                return;
            }
            case 8: {
                BaseDialogFragment jigsawInstallDialog = (JigsawInstallDialog) this.target;
                // As with the exit window, only the cancel press is logged here, under the jigsaw
                // guide event name.
                Bundle bundle = BundleUtils.create("btn_text", "cancel");
                AnalyticsTracker.Companion.logEvent(bundle, "JigsawInstall_GuideDialog_onClick");
                jigsawInstallDialog.dismissAllowingStateLoss();
                return;
            }
            case 9: {
                MyWorksFragment myWorksFragment = (MyWorksFragment) this.target;
                ViewPager viewPager = myWorksFragment.pager;
                if (viewPager == null) {
                    NullChecks.throwUninitialized("pager");
                    throw null;
                }
                // A click while page 0 is already current scrolls that page to the top. On any
                // other page it animates back to page 0 instead, without scrolling.
                if (viewPager.getCurrentItem() == 0) {
                    myWorksFragment.scrollToTop();
                } else {
                    ViewPager viewPager2 = myWorksFragment.pager;
                    if (viewPager2 == null) {
                        NullChecks.throwUninitialized("pager");
                        throw null;
                    }
                    viewPager2.setCurrentItem(0, true);
                }
                return;
            }
            case 10: {
                LogoutDialogFragment logoutDialogFragment = (LogoutDialogFragment) this.target;
                // Here the dialog is dismissed before the event is built. The event adds the
                // dialog's source under the key from next to btn cancel.
                logoutDialogFragment.dismissAllowingStateLoss();
                Bundle bundle = BundleUtils.create("btn", "cancel");
                bundle.putString("from", logoutDialogFragment.getSource());
                AnalyticsTracker.Companion.logEvent(bundle, "Logout_Window_onClick");
                return;
            }
            case 11: {
                ConfirmDialogFragment confirmDialogFragment = (ConfirmDialogFragment) this.target;
                confirmDialogFragment.dismissAllowingStateLoss();
                return;
            }
            case 12: {
                DailyTaskFragment dailyTaskFragment = (DailyTaskFragment) this.target;
                // pendingShareTask is a static field shared by all instances. The branch acts only
                // when it holds a brief whose id is neither null nor empty.
                PaintingTaskBrief taskBrief2 = DailyTaskFragment.pendingShareTask;
                if (taskBrief2 != null) {
                    String id = taskBrief2.getId();
                    if (id != null && id.length() != 0) {
                        // The static field is read again before use. A null at this point skips
                        // the click callback and the event, but not the key update below.
                        PaintingTaskBrief taskBrief3 = DailyTaskFragment.pendingShareTask;
                        if (taskBrief3 != null) {
                            // The click is forwarded as position 0, together with the pending
                            // brief.
                            dailyTaskFragment.taskItemListener.onTaskClick(0, taskBrief3);
                            AnalyticsTracker.Companion.logEventNoParams(AnalyticsTracker.INSTANCE, "Daily_ModulePic_onClick");
                        }
                        // When the flag is on, the static pendingShareKey is set to the literal
                        // daily update. This happens even if the re-read brief was null.
                        if (FeatureFlags.isEnabled()) {
                            DailyTaskFragment.pendingShareKey = "daily update";
                        }
                    }
                }
                return;
            }
            case 13: {
                LibraryFragment libraryFragment = (LibraryFragment) this.target;
                // Toggles the playing-time guide: a visible guide is hidden, and any other state
                // positions it under the clock icon and shows it. A null guide skips both, but the
                // event below is still logged.
                View guideView = libraryFragment.getPlayingTimeGuide();
                if (guideView != null) {
                    if (guideView.getVisibility() == View.VISIBLE) {
                        libraryFragment.hidePlayingTimeGuide();
                    } else {
                        View anchorView = libraryFragment.getClockIcon();
                        if (anchorView != null) {
                            // Puts the point 63 percent along the guide's width under the clock's
                            // horizontal centre. For example, a clock at x 100 with width 40 and a
                            // guide 200 wide gives 100 + 20 - 126 = -6. The width halving is
                            // integer division, so a width of 41 also gives 20.
                            guideView.setTranslationX(anchorView.getX() + anchorView.getWidth() / 2 - guideView.getWidth() * 0.63f);
                            // The guide's top is placed at the clock's bottom edge plus the value
                            // DimensionUtils.dp returns for 2.0f.
                            float bottom = anchorView.getY() + anchorView.getHeight();
                            guideView.setTranslationY(DimensionUtils.dp(2.0f) + bottom);
                        }
                        // The guide is fetched again before it is shown. If the clock icon was
                        // null, the guide appears at whatever translation it already had.
                        View guideView2 = libraryFragment.getPlayingTimeGuide();
                        if (guideView2 != null) {
                            guideView2.setVisibility(View.VISIBLE);
                        }
                        // Any playing-time animator is cancelled once the guide is shown.
                        ValueAnimator valueAnimator = libraryFragment.getPlayingTimeAnimator();
                        if (valueAnimator != null) {
                            valueAnimator.cancel();
                        }
                    }
                }
                AnalyticsTracker.Companion.logEventNoParams(AnalyticsTracker.INSTANCE, "TimeSpend_GuideIcon_onClick");
                return;
            }
            case 14: {
                PrincessEventDialog princessEventDialog = (PrincessEventDialog) this.target;
                PrincessEventDialog.PrincessEventDialogListener princessEventDialogListener = princessEventDialog.listener;
                // The optional listener's onDismiss runs before the dialog is dismissed, and the
                // go press is logged afterwards.
                if (princessEventDialogListener != null) {
                    princessEventDialogListener.onDismiss();
                }
                princessEventDialog.dismissAllowingStateLoss();
                Bundle bundle = BundleUtils.create("button", "go");
                AnalyticsTracker.Companion.logEvent(bundle, "PrincessEvent_GuideDialog_onClick");
                return;
            }
            case 15: {
                // Typed only as a BaseDialogFragment because dismissal is all this branch needs.
                // The OK press is logged after the dismissal.
                BaseDialogFragment fragmentConstants = (FragmentConstants) this.target;
                fragmentConstants.dismissAllowingStateLoss();
                AnalyticsTracker.Companion.logEventNoParams(AnalyticsTracker.INSTANCE, "PrivacyPolicy_Window_OK_onClick");
                return;
            }
            case 16: {
                RemoveWatermarkConfirmDialog removeWatermarkConfirmDialog = (RemoveWatermarkConfirmDialog) this.target;
                // The optional confirm listener runs before the dialog is dismissed.
                RemoveWatermarkConfirmDialog.ConfirmListener confirmListener2 = removeWatermarkConfirmDialog.confirmListener;
                if (confirmListener2 != null) {
                    confirmListener2.onConfirm();
                }
                removeWatermarkConfirmDialog.dismissAllowingStateLoss();
                return;
            }
            case 17: {
                BaseDialogFragment simpleDialogFragment = (SimpleDialogFragment) this.target;
                simpleDialogFragment.dismissAllowingStateLoss();
                return;
            }
            case 18: {
                BaseDialogFragment shareGreetTaskDialogFragment = (ShareGreetTaskDialogFragment) this.target;
                shareGreetTaskDialogFragment.dismissAllowingStateLoss();
                return;
            }
            case 19: {
                AnimatedCardView animatedCardView = (AnimatedCardView) this.target;
                // Only delegates to the callback. The card itself is not changed here.
                AnimatedCardView.Callback callback = animatedCardView.callback;
                if (callback != null) {
                    callback.onAnimate();
                }
                return;
            }
            case 20: {
                BannerController bannerController = (BannerController) this.target;
                // The banner is always closed. The close event is logged only when
                // DIVERSION_BANNER_ENABLED holds true.
                bannerController.controller.close();
                if ((Boolean) FeatureFlags.DIVERSION_BANNER_ENABLED.getValue()) {
                    AnalyticsTracker.Companion.logEvent(BundleKt.bundleOf(new kotlin.Pair<>("button", "close")), "DiversionBanner_onClick");
                }
                return;
            }
            case 21: {
                ConstellationsRewardTaskAnimationView constellationsRewardTaskAnimationView = (ConstellationsRewardTaskAnimationView) this.target;
                // The animation view hides itself and then logs close. cardName is the brief's id,
                // or an empty string when there is no brief or no id, so the key is always
                // present.
                constellationsRewardTaskAnimationView.setVisibility(View.GONE);
                Bundle bundle = BundleUtils.create("button", "close");
                PaintingTaskBrief taskBrief4 = constellationsRewardTaskAnimationView.getTaskBrief();
                String id2 = taskBrief4 != null ? taskBrief4.getId() : null;
                if (id2 == null) {
                    id2 = "";
                }
                bundle.putString("cardName", id2);
                AnalyticsTracker.Companion.logEvent(bundle, "GachaEvent_GetImageDialog_onClick");
                return;
            }
            case 22: {
                TaskBriefPresenter.Callbacks callbacks = (TaskBriefPresenter.Callbacks) this.target;
                TaskBriefPresenter.Callbacks.Listener listener = callbacks.listener;
                // The listener may be null, in which case the click has no effect.
                if (listener != null) {
                    listener.onActionClicked();
                }
                return;
            }
            case 23: {
                CompleteDialog completeDialog = (CompleteDialog) this.target;
                CompleteCallbacks.Listener listener2 = completeDialog.listener;
                // Same optional-listener pattern: nothing happens when no listener is set.
                if (listener2 != null) {
                    listener2.onComplete();
                }
                return;
            }
            case 24: {
                // Plain delegation: the wrapped listener receives the same clicked view.
                View.OnClickListener onClickListener = (View.OnClickListener) this.target;
                onClickListener.onClick(view);
                return;
            }
            case 25: {
                SearchResultsAdapter.DeleteHeaderHolder deleteHeaderHolder = (SearchResultsAdapter.DeleteHeaderHolder) this.target;
                SearchResultsAdapter.SearchListener searchListener = deleteHeaderHolder.getListener();
                // Clear-all is reported only when the holder has a listener.
                if (searchListener != null) {
                    searchListener.onClearAll();
                }
                return;
            }
            case 26: {
                SubscribeDesignerButton subscribeDesignerButton = (SubscribeDesignerButton) this.target;
                String designerId = subscribeDesignerButton.designerId;
                // Without a designerId nothing is stored or subscribed, but the button still
                // refreshes and the notification check below still runs.
                if (designerId != null) {
                    Context context = subscribeDesignerButton.getContext();
                    // The stored set of subscribed ids is read and written back only when this id
                    // is new, so repeated clicks on the same designer do not rewrite the
                    // preference.
                    HashSet stringSet = PrefUtils.getStringSet(context, "prefSubscribeDesignerIdSet");
                    if (!CollectionUtils.contains(stringSet, subscribeDesignerButton.designerId)) {
                        stringSet.add(designerId);
                        Context context2 = subscribeDesignerButton.getContext();
                        PrefUtils.putStringSet(context2, "prefSubscribeDesignerIdSet", stringSet);
                    }
                    // designerId is read again from the field before the subscription is set up.
                    String designerId2 = subscribeDesignerButton.designerId;
                    if (designerId2 != null) {
                        TopicSubscriber topicSubscriber = new TopicSubscriber(subscribeDesignerButton, designerId2);
                        FirebaseMessaging instance;
                        // getInstance for the default FirebaseApp is called while holding a lock
                        // on the FirebaseMessaging class.
                        synchronized (FirebaseMessaging.class) {
                            instance = FirebaseMessaging.getInstance(com.google.firebase.FirebaseApp.getInstance());
                        }
                        // A TopicSubscriber holding the button and id is wrapped in a
                        // TaskCompleteListener with selector 1. That listener is registered
                        // through addOnCompleteListener on what c() returns.
                        instance.c().addOnCompleteListener(new TaskCompleteListener(topicSubscriber, 1));
                    }
                }
                // The button refreshes right after the completion listener is registered, not when
                // that listener later runs.
                subscribeDesignerButton.refresh();
                Context context3 = subscribeDesignerButton.getContext();
                // When the app cannot post notifications, the optional notificationListener is
                // told, even if no designerId was set.
                if (!NotificationManagerCompat.from(context3).areNotificationsEnabled()) {
                    SubscribeDesignerButton.NotificationListener notificationListener = subscribeDesignerButton.notificationListener;
                    if (notificationListener != null) {
                        notificationListener.onNotificationsDisabled();
                    }
                }
                return;
            }
            case 27:
                // Cases 27 and 28 pass the clicked view and the target straight to static helpers
                // of the ad libraries.
                RendererHelper.b(view, (Runnable) this.target);
                return;
            case 28:
                NativeAd.d((NativeAd) this.target, view);
                return;
            // Any type outside 0 to 28 ends here, so target must then be a PlayerControlView.
            default:
                PlayerControlView.a((PlayerControlView) this.target, view);
                return;
        }
    }

    /** Starts the activity after reporting the intent to SafeDK; a null intent is ignored. */
    public static void startActivityWithBrandSafety(Context context, Intent intent) {
        // The log line is written before the null check, so it appears even when no activity
        // starts.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // The intent is passed to ad-click detection with the tag bolts before startActivity.
        // startActivity can still throw ActivityNotFoundException if nothing handles the intent.
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }
}
