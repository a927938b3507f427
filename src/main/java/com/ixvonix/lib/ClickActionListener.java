/*
 * Serves as one click listener class shared by many views: kind picks a branch of onClick, target
 * is the object that branch acts on, and data is the extra value it needs. Both objects are cast
 * to the branch's types on each click. Most branches forward the click to a listener set on a
 * holder, view, adapter or dialog. Others start activities through safedkFragmentStartActivity,
 * request rewarded ads behind a loading view, unlock event tasks or dismiss dialogs. Many branches
 * also log an analytics event with a Bundle of parameters. The three fields are final, so each
 * instance keeps one behavior for its whole life.
 */
package com.ixvonix.lib;

import kotlin.Unit;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController$$ExternalSyntheticOutline0;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.activity.BadgeEventActivity;
import com.norsalix.art.activity.BadgeEventDownloadTask;
import com.norsalix.art.activity.BadgeQuestActivity;
import com.norsalix.art.activity.CardEventActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.activity.fragment.BadgeQuestCollectedAdapter;
import com.norsalix.art.activity.fragment.BadgeQuestListFragment;
import com.norsalix.art.activity.fragment.BaseDialogFragment;
import com.norsalix.art.activity.fragment.CardEventFragment;
import com.norsalix.art.activity.fragment.CardEventRewardCallback;
import com.norsalix.art.activity.fragment.DebugOnlyDialog;
import com.norsalix.art.activity.fragment.EventListAdapter;
import com.norsalix.art.activity.fragment.ConstellationsEventFragment;
import com.norsalix.art.activity.fragment.LibraryFragment;
import com.norsalix.art.activity.fragment.PrincessEventFragment;
import com.norsalix.art.activity.fragment.PuzzleEventGuideDialog;
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment;
import com.norsalix.art.activity.fragment.TaskRewardDialog;
import com.norsalix.art.model.Achievement;
import com.norsalix.art.model.BadgeEventInfo;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PrincessEventInfo;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.norsalix.art.tasklist.LibraryTaskData;
import com.norsalix.art.view.AchievementView;
import com.norsalix.art.view.TaskGalleryView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick. Values 0 to 17 have their own cases, and every other value,
     * negative ones included, falls to the default gallery-holder branch.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on. It is cast to that branch's type, so a kind paired
     * with the wrong object throws ClassCastException on the first click rather than at
     * construction.
     */
    public final Object target;
    /**
     * The second value the chosen branch needs, such as the event info, the parent activity, the
     * root view or a task id. It is cast on each click just like target.
     */
    public final Object data;

    /**
     * Stores the three values as given; nothing is checked until a click arrives.
     */
    public ClickActionListener(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        // Every case ends in return, so no branch falls through into the next one.
        switch (kind) {
            case 0:
                {
                    RecyclerView.ViewHolder viewHolder = (BaseViewHolder) target;
                    com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) data;
                    Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
                    // -1 is RecyclerView.NO_POSITION, reported when the holder is not bound to an
                    // adapter item, for example while it is being removed. Such clicks are
                    // dropped.
                    if (bindingAdapterPosition != -1) {
                        // The offset of 0 leaves the position as reported, so binding position 3
                        // reaches the item listener as position 3.
                        int position = bindingAdapterPosition + 0;
                        Intrinsics.checkNotNullExpressionValue(view, "v");
                        com.chad.library.adapter.base.listener.OnItemClickListener listener = adapter.getOnItemClickListener();
                        if (listener != null) {
                            listener.onItemClick(adapter, view, position);
                        }
                    }
                    return;
                }
            case 1:
                {
                    BadgeEventActivity activity = (BadgeEventActivity) target;
                    BadgeEventInfo eventInfo = (BadgeEventInfo) data;
                    int initTrigger = BadgeEventActivity.INIT_TRIGGER;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(eventInfo, "$eventInfo");
                    // The download task is launched first, and then the download button click is
                    // logged with the event id. The logging does not wait for the task.
                    Coroutines.launch(new BadgeEventDownloadTask(activity, eventInfo, null));
                    Analytics.Companion analytics = Analytics.Companion;
                    Bundle param = BundleUtils.create("button", "download");
                    param.putString("eventKey", eventInfo.getId());
                    Analytics.Companion.logEvent(param, "BadgeEvent_Button_onClick");
                    return;
                }
            case 2:
                {
                    CardEventActivity activity = (CardEventActivity) target;
                    CardEventInfo eventInfo = (CardEventInfo) data;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(eventInfo, "$eventInfo");
                    // While a reward is in progress the click is ignored entirely, including its
                    // analytics event, so repeated taps cannot request a second ad.
                    if (!activity.isRewardInProgress) {
                        CardEventInfo cardEventInfo = activity.cardEventInfo;
                        // The ad is requested for the activity's own cardEventInfo, not the
                        // captured eventInfo. The captured one only supplies the id that is
                        // logged.
                        if (cardEventInfo != null) {
                            View loadingView = activity.loadingView;
                            if (loadingView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                                throw null;
                            }
                            // The loading view is shown before the ad request, so progress stays
                            // visible until the reward callback. A loadingView that was never set
                            // ends the click at the explicit throw above instead.
                            loadingView.setVisibility(View.VISIBLE);
                            activity.rewardedAdHelper.showRewardedAd(activity,
                                    new CardEventActivityRewardCallback(activity, cardEventInfo));
                        }
                        // Logged whenever no reward is in progress, even when cardEventInfo is
                        // null and no ad was requested.
                        Analytics.Companion analytics = Analytics.Companion;
                        Bundle param = new Bundle();
                        param.putString("eventKey", eventInfo.getId());
                        Analytics.Companion.logEvent(param, "CardEvent_GetHearts_onClick");
                    }
                    return;
                }
            case 3:
                {
                    TaskFinishedWithRecommendListActivity activity = (TaskFinishedWithRecommendListActivity) target;
                    View rootView = (View) data;
                    boolean enabled = TaskFinishedWithRecommendListActivity.ENABLED;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(rootView, "$this_apply");
                    // Everything below runs only when nextTask is set, while the reload itself
                    // uses currentTask.
                    if (activity.nextTask != null) {
                        TextView continueButton = activity.continueButton;
                        if (continueButton != null) {
                            continueButton.setText(activity.getString(R.string.task_btn_continue));
                        }
                        View recommendContainer = activity.recommendContainer;
                        if (recommendContainer != null) {
                            recommendContainer.setVisibility(View.VISIBLE);
                        }
                        activity.refreshViews();
                        activity.loadTask(activity.currentTask);
                        Resources resources = rootView.getResources();
                        Intrinsics.checkNotNullExpressionValue(resources, "resources");
                        // The share border is found by its resource name at run time and then
                        // looked up through shareViewFinder rather than the activity's own view
                        // tree.
                        int shareBorderId = ResourceUtils.getIdentifier(resources, "iv_share_border", "id",
                                activity.getPackageName());
                        ViewFinder shareViewFinder = activity.shareViewFinder;
                        View shareBorder;
                        // Without a finder, or when the found view is not an ImageView, the border
                        // is left untouched.
                        if (shareViewFinder != null) {
                            shareBorder = shareViewFinder.findView(shareBorderId);
                        } else {
                            shareBorder = null;
                        }
                        ImageView shareBorderImage = null;
                        if (shareBorder instanceof ImageView) {
                            shareBorderImage = (ImageView) shareBorder;
                        }
                        if (shareBorderImage != null) {
                            // Resource 0 clears the ImageView's drawable, which removes the share
                            // border image.
                            shareBorderImage.setImageResource(0);
                        }
                    }
                    return;
                }
            case 4:
                {
                    BadgeQuestCollectedAdapter.CollectedViewHolder holder = (BadgeQuestCollectedAdapter.CollectedViewHolder) target;
                    BadgeInfo badgeInfo = (BadgeInfo) data;
                    int initTrigger = BadgeQuestCollectedAdapter.CollectedViewHolder.VIEW_TYPE;
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    Intrinsics.checkNotNullParameter(badgeInfo, "$badgeInfo");
                    // Clicks do nothing until a collected-click listener is set on the holder.
                    BadgeQuestCollectedAdapter.OnCollectedClickListener listener = holder.listener;
                    if (listener != null) {
                        try {
                            listener.onItemDownload(badgeInfo);
                        } catch (InterruptedException e) {
                            // onItemDownload may throw InterruptedException. The interrupt flag is
                            // restored so that code further up the thread can still see the
                            // interruption instead of it being swallowed.
                            Thread.currentThread().interrupt();
                        }
                    }
                    return;
                }
            case 5:
                {
                    BadgeQuestListFragment fragment = (BadgeQuestListFragment) target;
                    FragmentActivity parentActivity = (FragmentActivity) data;
                    int initTrigger = BadgeQuestListFragment.DEFAULT_LEVEL;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(parentActivity, "$parentActivity");
                    int taskListInitTrigger = PaintingTaskListActivity.INIT_TRIGGER;
                    // The task list subpage opens with LibraryTaskData.DEFAULT_KEY. The quest
                    // listener, if set, is told to refresh right after the start request.
                    safedkFragmentStartActivity(fragment,
                            PaintingTaskListActivity.createSubpageIntent(parentActivity,
                                    LibraryTaskData.DEFAULT_KEY));
                    BadgeQuestListFragment.BadgeQuestListener listener = fragment.listener;
                    if (listener != null) {
                        listener.onRefresh();
                    }
                    return;
                }
            case 6:
                {
                    CardEventFragment fragment = (CardEventFragment) target;
                    CardEventInfo eventInfo = (CardEventInfo) data;
                    int initTrigger = CardEventFragment.NO_FLAGS;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(eventInfo, "$eventInfo");
                    // getActivity is null when the fragment is detached. In that case no ad is
                    // requested, but the click is still logged below.
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        // As in the activity branch, the ad uses the fragment's own cardEvent, and
                        // the captured eventInfo only supplies the logged id.
                        CardEventInfo cardEventInfo = fragment.cardEvent;
                        if (cardEventInfo != null) {
                            View loadingView = fragment.loadingView;
                            if (loadingView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                                throw null;
                            }
                            loadingView.setVisibility(View.VISIBLE);
                            fragment.ticker.showRewardedAd(activity,
                                    new CardEventRewardCallback(fragment, activity, cardEventInfo));
                        }
                    }
                    Analytics.Companion analytics = Analytics.Companion;
                    Bundle param = BundleUtils.create("button", "go");
                    param.putString("eventKey", eventInfo.getId());
                    Analytics.Companion.logEvent(param, "CardEvent_VideoDialog_onClick");
                    return;
                }
            case 7:
                {
                    // target is cast to ConstellationsEventFragment but is used only through
                    // BaseDialogFragment methods.
                    BaseDialogFragment dialog = (ConstellationsEventFragment) target;
                    FragmentActivity parentActivity = (FragmentActivity) data;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    Intrinsics.checkNotNullParameter(parentActivity, "$parentActivity");
                    int taskListInitTrigger = PaintingTaskListActivity.INIT_TRIGGER;
                    FirebaseRemoteConfigManager.Companion configCompanion = FirebaseRemoteConfigManager.Companion;
                    // The task list key is fetched from remote config on each click rather than
                    // stored in the listener.
                    safedkFragmentStartActivity(dialog,
                            PaintingTaskListActivity.createSubpageIntent(parentActivity,
                                    FirebaseRemoteConfigManager.Companion.getInstance(parentActivity).getTaskListKey()));
                    // Dismissal follows the start request. Allowing state loss lets it proceed
                    // even after the activity has saved its instance state.
                    dialog.dismissAllowingStateLoss();
                    Analytics.Companion.logEventWithoutParams(Analytics.Companion, "GachaEvent_GetStars_onClick");
                    return;
                }
            case 8:
                {
                    DebugOnlyDialog dialog = (DebugOnlyDialog) target;
                    FragmentActivity parentActivity = (FragmentActivity) data;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    Intrinsics.checkNotNullParameter(parentActivity, "$parentActivity");
                    // In a release build this click throws RuntimeException; in other builds it
                    // returns with no effect.
                    if (DebugFlags.isReleaseBuild()) {
                        throw new RuntimeException("Should not be here");
                    }
                    return;
                }
            case 9:
                {
                    // Here the roles swap: target is the task brief, which may be null, and data
                    // is the dialog.
                    PaintingTaskBrief taskBrief = (PaintingTaskBrief) target;
                    BaseDialogFragment dialog = (TaskRewardDialog) data;
                    int initTrigger = TaskRewardDialog.NO_FLAGS;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    // The view can be null here. When it is present, every pending callback and
                    // message on its handler is removed before the dialog closes, so that queued
                    // work does not run afterwards.
                    if (view != null) {
                        Handler handler = view.getHandler();
                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                        }
                    }
                    // A null brief counts as ordinary and logs both the ordinary-card and
                    // reward-card events, while a rare brief logs only the rare-card event.
                    if (!(taskBrief != null && taskBrief.isRare())) {
                        Analytics.Companion analytics = Analytics.Companion;
                        Bundle param = BundleUtils.create("button", "close");
                        Analytics.Companion.logEvent(param, "Discover_Flop_OrdinaryCard_onCreate");
                        Bundle clickParam = new Bundle();
                        clickParam.putString("button", "close");
                        Analytics.Companion.logEvent(clickParam, "Discover_Flop_RewardCard_onClick");
                    } else {
                        Analytics.Companion analytics = Analytics.Companion;
                        Bundle param = BundleUtils.create("button", "close");
                        Analytics.Companion.logEvent(param, "Discover_Flop_Result_RareCard_onCreate");
                    }
                    // Dismissal comes last, after the logging, on both paths.
                    dialog.dismissAllowingStateLoss();
                    return;
                }
            case 10:
                {
                    LibraryFragment fragment = (LibraryFragment) target;
                    FragmentActivity parentActivity = (FragmentActivity) data;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(parentActivity, "$parentActivity");
                    int questInitTrigger = BadgeQuestActivity.INIT_TRIGGER;
                    // Opens the badge quest screen with false as the newIntent flag, then logs the
                    // entry as coming from the gallery icon.
                    safedkFragmentStartActivity(fragment,
                            BadgeQuestActivity.Companion.newIntent(parentActivity, false));
                    Analytics.Companion analytics = Analytics.Companion;
                    Bundle param = BundleUtils.create("from", "gallery_icon");
                    Analytics.Companion.logEvent(param, "BadgeTask_Entry_onClick");
                    return;
                }
            case 11:
                {
                    PrincessEventFragment fragment = (PrincessEventFragment) target;
                    FragmentActivity parentActivity = (FragmentActivity) data;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(parentActivity, "$parentActivity");
                    // Three gates must pass in order: no unlock pending, not every task unlocked,
                    // and at least 300 hearts. Only the heart check has a visible failure, which
                    // is the toast below.
                    if (!fragment.hasPendingUnlock) {
                        PrincessEventInfo.Companion companion = PrincessEventInfo.Companion;
                        if (!companion.getPrincessEventInfo().isAllUnlocked()) {
                            // For example, 299 hearts shows the not-enough toast, while 300
                            // continues.
                            if (companion.getPrincessEventInfo().getHeartCount() >= 300) {
                                Iterable taskIdList = companion.getPrincessEventInfo().getTaskIdList();
                                // Candidates are the task ids not yet in the unlocked list. With
                                // tasks [a, b, c] and b unlocked, the list is [a, c], so the
                                // two-entry timer path runs.
                                ArrayList list = new ArrayList<>();
                                for (Object element : taskIdList) {
                                    String id = (String) element;
                                    if (!PrincessEventInfo.Companion.getPrincessEventInfo()
                                            .getUnlockedTaskIdList().contains(id)) {
                                        list.add(element);
                                    }
                                }
                                // An empty candidate list spends no heart and logs nothing.
                                if (!list.isEmpty()) {
                                    // The heart is consumed before updateButtonStates, so the
                                    // buttons reflect the consumption.
                                    companion.getPrincessEventInfo().consumeHeart();
                                    fragment.updateButtonStates();
                                    // Several candidates start a timer that picks among them and
                                    // sets hasPendingUnlock, which blocks further clicks; a single
                                    // candidate is unlocked at once.
                                    if (list.size() > 1) {
                                        (fragment.timer = new TaskUnlockTimer(fragment, list)).start();
                                        fragment.hasPendingUnlock = true;
                                    } else {
                                        // The single candidate is recorded as unlocked before the
                                        // dialog for it is shown.
                                        String taskId = (String) CollectionUtils.firstOrNull(list);
                                        if (taskId != null) {
                                            companion.getPrincessEventInfo().recordTaskUnlocked(taskId);
                                            fragment.showUnlockDialog(taskId);
                                        }
                                    }
                                    // The start event is logged exactly when a heart was consumed,
                                    // on both the timer path and the single-candidate path.
                                    Analytics.Companion.logEventWithoutParams(Analytics.Companion, "PrincessEvent_Start");
                                }
                            } else {
                                int toastInitTrigger = ToastUtil.INIT_TRIGGER;
                                ToastUtil.Companion.makeText(parentActivity, R.string.princess_event_unlock_not_enough, 1)
                                        .show();
                            }
                        }
                    }
                    return;
                }
            case 12:
                {
                    PuzzleEventGuideDialog dialog = (PuzzleEventGuideDialog) target;
                    String id = (String) data;
                    int initTrigger = PuzzleEventGuideDialog.INIT_TRIGGER;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    Intrinsics.checkNotNullParameter(id, "$id");
                    // The go listener runs before the dialog is dismissed, and the click is logged
                    // with the event id after both.
                    PuzzleEventGuideDialog.OnGoClickListener listener = dialog.listener;
                    if (listener != null) {
                        listener.onGoClick();
                    }
                    dialog.dismissAllowingStateLoss();
                    Analytics.Companion analytics = Analytics.Companion;
                    Bundle param = CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("button",
                            "go", "eventKey", id);
                    Analytics.Companion.logEvent(param, "PuzzleEvent_GuideDialog_onClick");
                    return;
                }
            case 13:
                {
                    TaskDetailDialogFragment fragment = (TaskDetailDialogFragment) target;
                    String taskId = (String) data;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Only debug builds start the task from here, using the fragment's brief and
                    // the captured task id. Other builds show the unavailable state.
                    if (DebugFlags.isDebugBuild()) {
                        fragment.startTask(fragment.getBrief(), taskId);
                    } else {
                        fragment.showUnavailable();
                    }
                    return;
                }
            case 14:
                {
                    AchievementView achievementView = (AchievementView) target;
                    Achievement achievement = (Achievement) data;
                    Intrinsics.checkNotNullParameter(achievementView, "this$0");
                    Intrinsics.checkNotNullParameter(achievement, "$achievement");
                    // This case, cases 15 and 16, and the default all forward the captured item to
                    // a click listener on the holder or view. They do nothing when no listener is
                    // set.
                    AchievementView.OnAchievementClickListener listener = achievementView.achievementClickListener;
                    if (listener != null) {
                        listener.onAchievementClick(achievement);
                    }
                    return;
                }
            case 15:
                {
                    // Cases 15 and 16 differ only in the holder type they cast to, grid or list.
                    // Both reach the same base-holder task listener.
                    TaskViewHolders.BaseTaskViewHolder holder = (TaskViewHolders.GridTaskViewHolder) target;
                    PaintingTaskBrief taskBrief = (PaintingTaskBrief) data;
                    int initTrigger = TaskViewHolders.GridTaskViewHolder.INIT_TRIGGER;
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    Intrinsics.checkNotNullParameter(taskBrief, "$taskBrief");
                    TaskViewHolders.BaseTaskViewHolder.OnTaskClickListener listener = holder.taskClickListener;
                    if (listener != null) {
                        listener.onTaskClick(taskBrief);
                    }
                    return;
                }
            case 16:
                {
                    TaskViewHolders.BaseTaskViewHolder holder = (TaskViewHolders.ListTaskViewHolder) target;
                    PaintingTaskBrief taskBrief = (PaintingTaskBrief) data;
                    int initTrigger = TaskViewHolders.ListTaskViewHolder.INIT_TRIGGER;
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    Intrinsics.checkNotNullParameter(taskBrief, "$taskBrief");
                    TaskViewHolders.BaseTaskViewHolder.OnTaskClickListener listener = holder.taskClickListener;
                    if (listener != null) {
                        listener.onTaskClick(taskBrief);
                    }
                    return;
                }
            case 17:
                {
                    EventListAdapter adapter = (EventListAdapter) target;
                    EventItem item = (EventItem) data;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    Intrinsics.checkNotNullParameter(item, "$item");
                    // onItemClickListener is called without a null check, so it must be set before
                    // the adapter is clicked.
                    adapter.onItemClickListener.onItemClick(item);
                    return;
                }
            default:
                {
                    // Reached by any kind outside 0 to 17, so an unexpected kind still needs a
                    // TaskItemHolder target to avoid ClassCastException.
                    TaskGalleryView.TaskItemHolder holder = (TaskGalleryView.TaskItemHolder) target;
                    PaintingTaskBrief taskBrief = (PaintingTaskBrief) data;
                    int initTrigger = TaskGalleryView.TaskItemHolder.INIT_TRIGGER;
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    Intrinsics.checkNotNullParameter(taskBrief, "$taskBrief");
                    TaskGalleryView.OnTaskClickListener listener = holder.taskClickListener;
                    if (listener != null) {
                        listener.onTaskClick(taskBrief);
                    }
                    return;
                }
        }
    }

    // Logs the call and runs the brand-safety check before starting the activity.
    public static void safedkFragmentStartActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        // A null intent is logged, but it is neither started nor passed to the brand-safety check.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        // The activity is started through the fragment, so the fragment must be attached to an
        // activity at this point.
        fragment.startActivity(intent);
    }
}
