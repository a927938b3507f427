/*
 * Routes taps from many unrelated views through one listener. The constructor stores a target
 * object and an integer code, and onClick switches on the code, casts the target to the type that
 * case expects, and runs that screen's action, and many cases also log an event through
 * Analytics.reporter. Cases act mostly on their own target's fields, such as its listener, loading
 * view or view model, so the dispatcher keeps nothing between clicks. The rating case launches its
 * feedback screen through safeStartActivity, which reports the launch to SafeDK before starting
 * it.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.activity.FeedbackActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.fragment.BaseDialogFragment;
import com.norsalix.art.activity.fragment.DailyAdDialog;
import com.norsalix.art.activity.fragment.EasterEventFragment;
import com.norsalix.art.activity.fragment.LocalTaskListFragment;
import com.norsalix.art.activity.fragment.LogInDialog;
import com.norsalix.art.activity.fragment.LongPressGuideDialog;
import com.norsalix.art.activity.fragment.OldUserRewardDialog;
import com.norsalix.art.activity.fragment.PaintingFragment;
import com.norsalix.art.activity.fragment.PrincessEventDialog;
import com.norsalix.art.activity.fragment.PrincessEventFragment;
import com.norsalix.art.activity.fragment.RedeemConfirmDialog;
import com.norsalix.art.activity.fragment.RemoveMarkDialogFragment;
import com.norsalix.art.activity.fragment.RewardBreakDialog;
import com.norsalix.art.activity.fragment.SpecialCardAdCallback;
import com.norsalix.art.activity.fragment.SettingsSkinDialog;
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment;
import com.norsalix.art.activity.fragment.TaskShareDialog;
import com.norsalix.art.activity.fragment.WelcomeOldUserDialog;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.AchievementAdapter;
import com.norsalix.art.view.FuriousRacingTaskView;
import com.norsalix.art.view.PrincessEventTaskView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;
import com.smaato.sdk.nativead.view.NativeAdRendererImpl;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.pubnative.lite.sdk.models.NativeAd;
import net.pubnative.lite.sdk.vpaid.vast.ViewControllerVast;

/**
 * Click listener shared by several screens; {@code kind} selects which action runs on {@code target}.
 */
public final class ClickDispatcher5 implements View.OnClickListener {
    /**
     * Object the selected case acts on; its runtime type must match what the case for kind casts
     * it to, or the click fails with a ClassCastException.
     */
    public final Object target;

    /**
     * Pairs a target with a case code; nothing checks the pair here, so a mismatch only shows up
     * when the view is clicked.
     */
    public ClickDispatcher5(Object target, int type) {
        kind = type;
        this.target = target;
    }

    /**
     * Case code read by onClick: 0 through 21 select named actions, and any other value falls to
     * the default case, which treats the target as a ViewControllerVast.
     */
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                BaseFragment page = (BaseFragment) target;
                // Scrolls the page back to the top before logging the tap.
                page.scrollToTop();
                Analytics.AnalyticsLogger analyticsLogger = Analytics.reporter;
                analyticsLogger.logEvent(BundleUtils.of("page", "event"), "ScrollToTop_Button_onClick");
                break;
            }
            case 1: {
                EasterEventFragment fragment = (EasterEventFragment) target;
                FuriousRacingTaskView taskView = null;
                // The clicked view must be the racing task card itself; a tap on any other view,
                // or on a card with no task bound yet, does nothing and logs nothing.
                if (view instanceof FuriousRacingTaskView) {
                    taskView = (FuriousRacingTaskView) view;
                }
                if (taskView != null) {
                    PaintingTaskBrief currentTask = taskView.getTaskBrief();
                    if (currentTask != null) {
                        fragment.openTask(currentTask);
                        Analytics.AnalyticsLogger analyticsLogger = Analytics.reporter;
                        Bundle bundle = new Bundle();
                        // The task id is stored as cardName so the event can be tied to the card
                        // that was tapped.
                        bundle.putString("cardName", currentTask.getId());
                        analyticsLogger.logEvent(bundle, "RacingEvent_Image_onClick");
                    }
                }
                break;
            }
            case 2: {
                BaseDialogFragment dialog = (TaskShareDialog) target;
                Analytics.AnalyticsLogger analyticsLogger2 = Analytics.reporter;
                // Logs the check button, then closes the share dialog; dismissAllowingStateLoss
                // still closes it if the host's state has already been saved.
                analyticsLogger2.logEvent(BundleUtils.of("button", "check"), "TaskFinishedActivity_ShareDialog_onClick");
                dialog.dismissAllowingStateLoss();
                break;
            }
            case 3: {
                LocalTaskListFragment fragment = (LocalTaskListFragment) target;
                fragment.reload();
                break;
            }
            case 4: {
                LogInDialog dialog = (LogInDialog) target;
                // The listener is optional: with none set the dialog still closes, but no new
                // login attempt is requested.
                LogInDialog.LogInListener logInListener = dialog.listener;
                if (logInListener != null) {
                    logInListener.onLogInAgain();
                }
                dialog.dismissAllowingStateLoss();
                break;
            }
            case 5: {
                BaseDialogFragment dialog = (LongPressGuideDialog) target;
                dialog.dismissAllowingStateLoss();
                break;
            }
            case 6: {
                PaintingFragment fragment = (PaintingFragment) target;
                // Shows the refresh spinner before asking the repository to reload; an unset
                // swipeLayout or moduleListViewModel ends the click with an exception before any
                // reload starts.
                SwipeRefreshLayout swipeRefreshLayout = fragment.swipeLayout;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(true);
                } else {
                    NullChecks.throwUninitialized("swipeLayout");
                    throw null;
                }
                if (fragment.moduleListViewModel == null) {
                    NullChecks.throwUninitialized("moduleListViewModel");
                    throw null;
                }
                // The reload goes through the shared ModuleDataSource instance, not the fragment's
                // view model, which is only checked for being set.
                ModuleDataSource.instance.getRepository().reload(true);
                break;
            }
            case 7: {
                PrincessEventFragment fragment = (PrincessEventFragment) target;
                // Nothing happens once the fragment has no activity, for example after it is
                // detached.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    PrincessEventTaskView princessEventTaskView = view instanceof PrincessEventTaskView ? (PrincessEventTaskView) view : null;
                    if (princessEventTaskView != null) {
                        PaintingTaskBrief taskBrief = princessEventTaskView.getTaskBrief();
                        // Taps are ignored while hasPendingUnlock is set, and also when the card
                        // has no task bound.
                        if (taskBrief != null && !fragment.hasPendingUnlock) {
                            // A locked card only shows a toast and is not logged as a click.
                            if (princessEventTaskView.getLocked()) {
                                ToastHelper toast = ToastHelper.Companion.makeText(activity, R.string.constellation_locked, 1);
                                View toastView = toast.getView();
                                TextView textView = toastView != null ? (TextView) toastView.findViewById(android.R.id.message) : null;
                                if (!(textView instanceof TextView)) {
                                    textView = null;
                                }
                                if (textView != null) {
                                    // Gravity 17 is Gravity.CENTER, so the toast message text is
                                    // centered.
                                    textView.setGravity(17);
                                }
                                toast.show();
                            } else {
                                FragmentActivity activity2 = fragment.getActivity();
                                if (activity2 != null) {
                                    // Finished tasks open the detail dialog instead of the
                                    // painting; this needs the fragment to be added, because the
                                    // dialog is shown on its child fragment manager.
                                    if (taskBrief.getExecuteStatus() == ExecuteStatus.Done) {
                                        if (fragment.isAdded()) {
                                            String taskId = taskBrief.getId();
                                            // A task whose id is still in processingTaskIds is
                                            // only logged, so no second detail dialog opens for it
                                            // while it is being handled.
                                            if (fragment.processingTaskIds.contains(taskId)) {
                                                LogHelper.logJoined("Task ", taskId, " is in processing.", PrincessEventFragment.TAG);
                                            } else {
                                                TaskDetailDialogFragment detailDialog = TaskDetailDialogFragment.Factory.newInstance(taskId, taskBrief, 2);
                                                // Not cancelable, so back press or an outside touch
                                                // can't close the detail dialog.
                                                detailDialog.setCancelable(false);
                                                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                                                detailDialog.show(childFragmentManager, "task_detail_dialog");
                                            }
                                        }
                                    } else {
                                        // With DebugFlags.enabled off, an unfinished task opens
                                        // directly; with it on, the special-card ad below may run
                                        // first.
                                        if (DebugFlags.enabled) {
                                            List<UnlockTaskInfo> unlockTaskInfos = fragment.unlockTaskInfos;
                                            boolean unlocked = false;
                                            // Searches unlockTaskInfos for this task's id, and an
                                            // empty list leaves unlocked false; for example,
                                            // entries for ids a and b and a tap on card b set
                                            // unlocked and open the task with no ad.
                                            if (!(unlockTaskInfos instanceof Collection) || !unlockTaskInfos.isEmpty()) {
                                                Iterator<UnlockTaskInfo> it = unlockTaskInfos.iterator();
                                                while (true) {
                                                    if (!it.hasNext()) {
                                                        break;
                                                    } else if (NullChecks.areEqual(it.next().taskId, taskBrief.getId())) {
                                                        unlocked = true;
                                                        break;
                                                    }
                                                }
                                            }
                                            if (!unlocked) {
                                                Context context = activity2;
                                                // The ad_special_card flag defaults to true when it
                                                // was never stored, so without a saved false the ad
                                                // path runs.
                                                if (!AdRewardTracker.getBoolean(context, "ad_special_card", true)) {
                                                    fragment.startPaintingTask(taskBrief);
                                                } else {
                                                    FragmentActivity activity3 = fragment.getActivity();
                                                    if (activity3 != null) {
                                                        // The loading view is shown before the ad is
                                                        // requested, and an unset loadingView throws
                                                        // instead; SpecialCardAdCallback is given the
                                                        // fragment, activity and task.
                                                        View loadingView = fragment.loadingView;
                                                        if (loadingView == null) {
                                                            NullChecks.throwUninitialized("loadingView");
                                                            throw null;
                                                        }
                                                        loadingView.setVisibility(View.VISIBLE);
                                                        fragment.adManager.show(activity3, new SpecialCardAdCallback(fragment, activity3, taskBrief));
                                                    }
                                                }
                                            } else {
                                                fragment.startPaintingTask(taskBrief);
                                            }
                                        } else {
                                            fragment.startPaintingTask(taskBrief);
                                        }
                                    }
                                }
                                // Runs for every unlocked card that gets past the hasPendingUnlock
                                // check, whichever branch ran above, even if the fragment lost its
                                // activity in between.
                                Analytics.AnalyticsLogger analyticsLogger3 = Analytics.reporter;
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("cardName", taskBrief.getId());
                                analyticsLogger3.logEvent(bundle2, "PrincessEvent_Image_onClick");
                            }
                        }
                    }
                }
                break;
            }
            case 8: {
                PrincessEventDialog dialog = (PrincessEventDialog) target;
                FragmentActivity activity4 = dialog.getActivity();
                if (activity4 != null) {
                    // The loading view is made visible before the rewarded video is requested; an
                    // unset loadingView throws, but a missing activity only skips the video and
                    // the click is still logged.
                    View loadingView = dialog.loadingView;
                    if (loadingView != null) {
                        loadingView.setVisibility(View.VISIBLE);
                        dialog.adController.show(activity4, new VideoRewardCallback(dialog, activity4));
                    } else {
                        NullChecks.throwUninitialized("loadingView");
                        throw null;
                    }
                }
                Analytics.AnalyticsLogger analyticsLogger4 = Analytics.reporter;
                analyticsLogger4.logEvent(BundleUtils.of("button", "go"), "PrincessEvent_VideoDialog_onClick");
                break;
            }
            case 9: {
                DailyAdDialog dialog = (DailyAdDialog) target;
                Analytics.AnalyticsLogger analyticsLogger5 = Analytics.reporter;
                // Logs first and then leaves the choice to the callback; this case never dismisses
                // the dialog itself.
                analyticsLogger5.logEvent(BundleUtils.of("button", "Get"), "Daily_AdDialog_onClick");
                AdCallback adCallback = dialog.callback;
                if (adCallback != null) {
                    adCallback.onConfirm();
                    break;
                }
                break;
            }
            case 10: {
                RedeemConfirmDialog dialog = (RedeemConfirmDialog) target;
                // As with login, a missing listener still lets the dialog close without confirming
                // anything.
                RedeemConfirmDialog.ConfirmListener listener = dialog.listener;
                if (listener != null) {
                    listener.onConfirm();
                }
                dialog.dismissAllowingStateLoss();
                break;
            }
            case 11: {
                RemoveMarkDialogFragment dialog = (RemoveMarkDialogFragment) target;
                // With no callback set the click has no effect.
                AdCallback adCallback2 = dialog.callback;
                if (adCallback2 != null) {
                    adCallback2.onConfirm();
                    break;
                }
                break;
            }
            case 12: {
                RewardBreakDialog dialog = (RewardBreakDialog) target;
                View loadingView = dialog.loadingView;
                if (loadingView != null) {
                    // While the loading view is visible the tap is ignored and not logged, so the
                    // dialog stays open during loading; otherwise Continue counts as a cancel for
                    // claimListener and the dialog then closes.
                    if (loadingView.getVisibility() != View.VISIBLE) {
                        Analytics.AnalyticsLogger analyticsLogger6 = Analytics.reporter;
                        analyticsLogger6.logEvent(BundleUtils.of("button", "Continue"), "AdsBreak_onClick");
                        AdCallback adCallback3 = dialog.claimListener;
                        if (adCallback3 != null) {
                            adCallback3.onCancel();
                        }
                        dialog.dismissAllowingStateLoss();
                        break;
                    }
                } else {
                    NullChecks.throwUninitialized("loadingView");
                    throw null;
                }
                break;
            }
            case 13: {
                BaseDialogFragment dialog = (SettingsSkinDialog) target;
                dialog.dismissAllowingStateLoss();
                break;
            }
            case 14: {
                WelcomeOldUserDialog dialog = (WelcomeOldUserDialog) target;
                FragmentActivity activity5 = dialog.getActivity();
                if (activity5 != null) {
                    // The reward dialog goes on the activity's fragment manager rather than a
                    // child one, so it stays up after this dialog is dismissed just below.
                    FragmentManager supportFragmentManager = activity5.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        new OldUserRewardDialog().show(supportFragmentManager, "oldUserRewardDialog");
                    }
                }
                Analytics.AnalyticsLogger analyticsLogger7 = Analytics.reporter;
                analyticsLogger7.logEvent(BundleUtils.bundleOf("button", "open it"), "Reward_Pop_onClick");
                dialog.dismissAllowingStateLoss();
                break;
            }
            case 15: {
                RatingDialog ratingDialog = (RatingDialog) target;
                RatingDialog.Listener ratingListener = ratingDialog.listener;
                if (ratingListener != null) {
                    // The listener must be a TaskListRatingListener owned by a
                    // PaintingTaskListActivity, or the cast fails; eventGuidePending is set on
                    // that activity before either follow-up screen opens.
                    PaintingTaskListActivity listActivity = (PaintingTaskListActivity) ((TaskListRatingListener) ratingListener).owner;
                    listActivity.eventGuidePending = true;
                }
                // Only a five-star rating opens the store listing for this app's own package; any
                // other star count opens FeedbackActivity instead.
                if (ratingDialog.starCount == 5) {
                    Context context = view.getContext();
                    if (context != null) {
                        UrlUtils.openMarketListing(context, context.getPackageName(), null);
                    }
                } else {
                    Context context = view.getContext();
                    if (context != null) {
                        Intent intent = new Intent(context, FeedbackActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK is required when the view's context is not an
                        // Activity, because a non-activity context can't start an activity inside
                        // an existing task.
                        if (!(context instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        safeStartActivity(context, intent);
                    }
                }
                Dialog dialog = ratingDialog.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    // Clearing the field after dismissing means a later click finds no dialog and
                    // skips the dismiss.
                    ratingDialog.dialog = null;
                }
                String showReason = ComposeStringUtils.getShowReasonExtra(ratingDialog.reasonExtra);
                String from;
                // Maps the reason the dialog was shown to a short label, and an unknown reason
                // logs an empty from; for example, extra_show_reason_click_settings with three
                // stars logs from settings and type 3.
                switch (showReason) {
                    case "extra_show_reason_click_settings":
                        from = "settings";
                        break;
                    case "extra_show_reason_finish_painting_and_continue":
                        from = "continue";
                        break;
                    case "extra_show_reason_open_app_second_time":
                        from = "open app";
                        break;
                    default:
                        from = "";
                        break;
                }
                Bundle bundle3 = BundleUtils.of("from", from);
                bundle3.putString("type", String.valueOf(ratingDialog.starCount));
                Analytics.AnalyticsLogger analyticsLogger8 = Analytics.reporter;
                analyticsLogger8.logEvent(bundle3, "RatingDialog_Submit_onClick");
                break;
            }
            case 16: {
                AchievementAdapter.ItemHolder holder = (AchievementAdapter.ItemHolder) target;
                AchievementAdapter.ItemHolder.ItemListener itemListener = holder.listener;
                if (itemListener != null) {
                    itemListener.onItemClick();
                    break;
                }
                break;
            }
            case 17: {
                ToggleAdapter.ToggleHolder holder = (ToggleAdapter.ToggleHolder) target;
                // Flips the flag first so refreshState redraws from the new value.
                holder.checked = !holder.checked;
                holder.refreshState();
                break;
            }
            case 18: {
                PreviewAdapter.PreviewBinding binding = (PreviewAdapter.PreviewBinding) target;
                // Toggles the preview controls: showing them starts the fade animator and posts
                // hideRunnable to run after 3000 ms, while hiding them cancels the animator.
                if (binding.controlsView.getVisibility() == View.VISIBLE) {
                    binding.controlsView.setVisibility(View.GONE);
                    binding.fadeAnimator.cancel();
                } else {
                    binding.controlsView.setVisibility(View.VISIBLE);
                    binding.handler.postDelayed(binding.hideRunnable, 3000L);
                    binding.fadeAnimator.start();
                }
                break;
            }
            case 19: {
                PreviewAdapter.PlayerBinding binding = (PreviewAdapter.PlayerBinding) target;
                PreviewAdapter.PlayerListener playerListener = binding.listener;
                if (playerListener != null) {
                    // The action only happens when a listener is set.
                    playerListener.onAction();
                }
                break;
            }
            case 20:
                // Cases 20 and 21 and the default pass the click and the clicked view to the ad
                // SDK object given as the target.
                NativeAdRendererImpl.a((NativeAdRendererImpl) target, view);
                break;
            case 21:
                ((NativeAd) target).onNativeClick(view);
                break;
            default:
                // Any code not matched above lands here, so the target must be a
                // ViewControllerVast.
                ViewControllerVast.b((ViewControllerVast) target, view);
                break;
        }
    }

    /** Starts the activity after reporting the call to the SafeDK tracker. */
    public static void safeStartActivity(Context context, Intent intent) {
        // The log line is written even for a null intent, which then returns without launching
        // anything.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // BrandSafetyUtils.detectAdClick gets the intent, tagged bolts, before the activity
        // starts.
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }
}
