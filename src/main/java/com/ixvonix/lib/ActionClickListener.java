/*
 * Dispatches a view click to one of four handlers chosen by kind, each casting the captured owner,
 * extra and payload to the types its case expects. Kinds 0 and 1 act on badge dialogs, running a
 * gift task or opening the painting task list, and log an analytics event. Kind 2 shows or loads a
 * rewarded ad for the library screen, and any other kind unlocks or loads a task from a task
 * detail dialog. Activities are started through safedkStartActivity, which reports the intent
 * before launching it from a fragment.
 */
package com.ixvonix.lib;

import kotlin.Unit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController$$ExternalSyntheticOutline0;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.fragment.BadgeEventDialog;
import com.norsalix.art.activity.fragment.BadgeQuestDetailDialog;
import com.norsalix.art.activity.fragment.LibraryFragment;
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.model.BadgeEventInfo;
import com.norsalix.art.view.LibraryDoubleHintsView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

/**
 * Each instance is built for one click target with its kind fixed. The constructor does no
 * checking, so a wrong pairing of kind and object types fails only when the click casts them.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object owner;
    public final /* synthetic */ Object extra;
    public final /* synthetic */ Object payload;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BadgeEventDialog badgeEventDialog = (BadgeEventDialog) this.owner;
                BadgeEventInfo badgeEventInfo = (BadgeEventInfo) this.extra;
                String eventId = (String) this.payload;
                KotlinChecks.checkNotNullParameter(badgeEventDialog, "this$0");
                KotlinChecks.checkNotNullParameter(badgeEventInfo, "$eventInfo");
                KotlinChecks.checkNotNullParameter(eventId, "$id");
                FragmentActivity activity = badgeEventDialog.getActivity();
                // When the dialog has no activity, getActivity returns null and the click is
                // ignored: no listener callback, gift task or analytics event.
                if (activity != null) {
                    BadgeEventDialog.BadgeEventListener badgeEventListener = badgeEventDialog.listener;
                    if (badgeEventListener != null) {
                        badgeEventListener.onAction();
                    }
                    // The listener is told first, then the gift task starts with the activity,
                    // event info and dialog. The analytics bundle carries button go and the event
                    // id under eventKey.
                    CoroutineHelpers.runTask(new BadgeGiftTask(activity, badgeEventInfo, badgeEventDialog, null));
                    AnalyticsTracker.AnalyticsEvent analytics = AnalyticsTracker.Companion;
                    Bundle eventBundle = CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("button", "go", "eventKey", eventId);
                    analytics.logEvent(eventBundle, "BadgeEvent_GiftDialog_onClick");
                    return;
                }
                return;
            case 1:
                FragmentActivity fragmentActivity = (FragmentActivity) this.owner;
                BadgeQuestDetailDialog badgeQuestDetailDialog = (BadgeQuestDetailDialog) this.extra;
                String badgeId = (String) this.payload;
                KotlinChecks.checkNotNullParameter(fragmentActivity, "$parentActivity");
                KotlinChecks.checkNotNullParameter(badgeQuestDetailDialog, "this$0");
                KotlinChecks.checkNotNullParameter(badgeId, "$badgeId");
                int listRequestCode = PaintingTaskListActivity.REQUEST_CODE;
                Intent intent = PaintingTaskListActivity.createIntent(fragmentActivity);
                intent.putExtra("key_from", "badge_quest");
                intent.putExtra("badge_info", badgeQuestDetailDialog.badgeInfo);
                // The intent is launched through the dialog fragment itself. Only after that is
                // the dialog dismissed and its dismiss listener called.
                safedkStartActivity(badgeQuestDetailDialog, intent);
                // dismissAllowingStateLoss lets the dismissal go through even if the host has
                // already saved its state, where a plain dismiss would throw.
                badgeQuestDetailDialog.dismissAllowingStateLoss();
                BadgeQuestDetailDialog.OnDismissListener dismissListener = badgeQuestDetailDialog.dismissListener;
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
                AnalyticsTracker.AnalyticsEvent questAnalytics = AnalyticsTracker.Companion;
                Bundle questBundle = CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("button", "collect_more", "badgeKey", badgeId);
                questAnalytics.logEvent(questBundle, "BadgeDetailPage_Button_onClick");
                return;
            case 2:
                LibraryFragment libraryFragment = (LibraryFragment) this.owner;
                FragmentActivity fragmentActivity2 = (FragmentActivity) this.extra;
                AdManager.AdCallback adCallback = (AdManager.AdCallback) this.payload;
                KotlinChecks.checkNotNullParameter(libraryFragment, "this$0");
                KotlinChecks.checkNotNullParameter(fragmentActivity2, "$parentActivity");
                KotlinChecks.checkNotNullParameter(adCallback, "$adCallback");
                // A loaded ad is shown at once with the captured callback. Otherwise the hints
                // view switches to its loading state and a load starts with a null callback, so
                // this click itself shows no ad.
                if (libraryFragment.doubleHintsRewardAd.isLoaded()) {
                    libraryFragment.doubleHintsRewardAd.show(fragmentActivity2, adCallback);
                    return;
                }
                LibraryDoubleHintsView libraryDoubleHintsView = libraryFragment.getLibraryDoubleHintsView();
                if (libraryDoubleHintsView != null) {
                    libraryDoubleHintsView.showLoading(true);
                }
                libraryFragment.doubleHintsRewardAd.load(fragmentActivity2, null);
                return;
            default:
                TaskDetailDialogFragment taskDetailDialogFragment = (TaskDetailDialogFragment) this.owner;
                FragmentActivity fragmentActivity3 = (FragmentActivity) this.extra;
                String taskId = (String) this.payload;
                KotlinChecks.checkNotNullParameter(taskDetailDialogFragment, "this$0");
                KotlinChecks.checkNotNullParameter(fragmentActivity3, "$parentActivity");
                // An unlocked task runs onUnlocked, then posts a follow-up carrying the task id to
                // the fragment's root view, so it runs later on that view's message queue. With no
                // view, nothing is posted.
                if (taskDetailDialogFragment.isUnlocked) {
                    taskDetailDialogFragment.onUnlocked();
                    View contentView = taskDetailDialogFragment.getView();
                    if (contentView != null) {
                        contentView.post(new DispatchRunnable4(7, taskDetailDialogFragment, taskId));
                        return;
                    }
                    return;
                }
                LoadingDialog loadingDialog = taskDetailDialogFragment.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.show(fragmentActivity3);
                }
                // A locked task shows the loading dialog if there is one and resets retryCount to
                // zero. It then launches LoadTaskJob on the main dispatcher in a new scope with
                // its own job.
                taskDetailDialogFragment.retryCount = 0;
                CoroutineHelpers.launch(ScopeFactory.create(CoroutineHelpers.newJob()), MainDispatcher.dispatcher, 0, new TaskDetailDialogFragment.LoadTaskJob(taskDetailDialogFragment, null), 2);
                return;
        }
    }

    /**
     * Logs the call and returns quietly for a null intent. Otherwise it passes the intent to the
     * brand-safety click detector, tagged bolts, then starts it from the fragment.
     */
    public static void safedkStartActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        fragment.startActivity(intent);
    }

    /**
     * Kinds 0, 1 and 2 have their own cases, and every other value falls to the task detail case.
     */
    public ActionClickListener(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.owner = obj;
        this.extra = obj2;
        this.payload = obj3;
    }
}
