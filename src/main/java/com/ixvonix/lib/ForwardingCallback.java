/*
 * Acts as a single callback object that implements many unrelated listener interfaces. Each
 * interface method casts the two values captured at construction to the types it needs. It then
 * either handles the event inline or forwards everything to a static helper of the owning class.
 * The selector matters only in the three methods with several branches, where it picks the helper.
 * The constructor arguments must match the interface through which the object will actually be
 * called, because a mismatch only shows up as a ClassCastException when the callback fires.
 */
package com.ixvonix.lib;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;
import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter;
import com.applovin.mediation.adapters.MolocoMediationAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.inmobi.adapters.applovin.ALInMobiCustomMediationAdapter;
import com.inmobi.sdk.SdkInitializationListener;
import com.mobilefuse.sdk.AdController;
import com.mobilefuse.sdk.fullscreen.BaseContentController;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.MolocoBidTokenListener;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.model.ItemExhibitionInfo;
import com.norsalix.art.model.ItemTaskInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.RewardsInfo;
import com.norsalix.art.model.TargetPageEnum;
import com.norsalix.art.model.TaskStatusEnum;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.fi.CheckedFunctionUtils;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.model.VideoClicks;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.IconParser;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VerificationParser;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import io.bidmachine.media3.common.MediaMetadata;
import io.bidmachine.media3.common.Tracks;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class ForwardingCallback implements com.applovin.impl.r.b, com.applovin.impl.gc.a, com.applovin.impl.ub.b, OnUserEarnedRewardListener, MolocoBidTokenListener, PurchasesQueryListener, GuardedWork, Continuation, SdkInitializationListener, AdController.FullscreenAdBridge, OnItemChildClickListener, OnItemClickListener, CheckedFunction, NonNullConsumer, Func, ListenerSet.Event {
    /**
     * Picks the branch in invoke, a(Object) and accept. Every other method ignores it.
     */
    public final int selector;
    /**
     * First captured value. Each callback method casts it to the type it expects, so it must match
     * the interface that will actually be invoked.
     */
    public final Object primary;
    /**
     * Second captured value, cast per method like primary. Only call() tolerates it being null;
     * most other methods check it with checkNotNullParameter or cast and use it directly.
     */
    public final Object secondary;

    public ForwardingCallback(int selector, Object primary, Object secondary) {
        this.selector = selector;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> itemHolder, View view, int position) {
        ExhibitionAdapter holder = (ExhibitionAdapter) this.primary;
        com.norsalix.art.activity.fragment.DiscoverFragment fragment = (com.norsalix.art.activity.fragment.DiscoverFragment) this.secondary;
        KotlinChecks.checkNotNullParameter(holder, "$this_apply");
        KotlinChecks.checkNotNullParameter(fragment, "this$0");
        KotlinChecks.checkNotNullParameter(view, "<anonymous parameter 1>");
        // At least one item is required because the position is reduced modulo the list size. For
        // example, position 7 over 5 items selects index 2. getOrNull turns an out-of-range index
        // into null, and items without task info are ignored.
        if (holder.getData().size() >= 1) {
            List items = holder.getData();
            ItemExhibitionInfo info = (ItemExhibitionInfo) CollectionUtils.getOrNull(position % items.size(), items);
            if (info != null) {
                PaintingTaskBrief taskInfo = info.getTaskInfo();
                if (taskInfo != null) {
                    DiscoverLayoutBinding binding = fragment.binding;
                    // The fragment's view binding must be set before the click is handled.
                    // Otherwise an uninitialized-property error is raised instead of opening the
                    // task.
                    if (binding == null) {
                        KotlinChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    // Opens the task with the exhibition source and the exhibition list view. It
                    // then logs the click with the task id under cardName.
                    fragment.onTaskClicked(taskInfo, "exhibition", binding.rvExhibition, TaskSource.EXHIBITION);
                    AnalyticsTracker.AnalyticsEvent reporter = AnalyticsTracker.reporter;
                    Bundle bundle = new Bundle();
                    bundle.putString("cardName", taskInfo.getId());
                    reporter.dispatchEvent(bundle, "Discover_Page_Exhibition_Image_onClick");
                }
            }
        }
    }

    /**
     * Relays a purchase query result to the owner's listener, tagged with the product type
     * captured at construction. This lets one listener tell which query answered. The list is
     * passed through without a null check.
     */
    public final void onPurchasesResult(com.android.billingclient.api.a billingResult, List list) {
        BillingClientManager owner = (BillingClientManager) this.primary;
        String productType = (String) this.secondary;
        KotlinChecks.checkNotNullParameter(owner, "this$0");
        KotlinChecks.checkNotNullParameter(productType, "$productType");
        KotlinChecks.checkNotNullParameter(billingResult, "billingResult");
        owner.listener.onQueryResult(productType, billingResult, list);
    }

    @Override
    public final void call(Object o) {
        Func primaryCallback = (Func) this.primary;
        Func secondaryCallback = (Func) this.secondary;
        List downloads = (List) o;
        KotlinChecks.checkNotNullParameter(downloads, "downloads");
        // A non-empty list hands its first entry to the primary callback. An empty list reports
        // REQUEST_DOES_NOT_EXIST to the secondary callback. Either callback may be null, in which
        // case that outcome is dropped silently.
        if (!downloads.isEmpty()) {
            if (primaryCallback != null) {
                primaryCallback.call(CollectionUtils.first(downloads));
            }
        } else if (secondaryCallback != null) {
            secondaryCallback.call(DownloadError.REQUEST_DOES_NOT_EXIST);
        }
    }

    @Override
    public final Object execute() {
        PendingWorkRunner owner = (PendingWorkRunner) this.primary;
        WorkRequest request = (WorkRequest) this.secondary;
        // Runs the captured request through the owner's handler and returns whatever the handler
        // produces as the work's result.
        return owner.handler.process(request);
    }

    @Override
    public final void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> itemHolder, View view, int position) {
        TaskAdapter adapter = (TaskAdapter) this.primary;
        com.norsalix.art.activity.fragment.DailyTaskDialogFragment fragment = (com.norsalix.art.activity.fragment.DailyTaskDialogFragment) this.secondary;
        KotlinChecks.checkNotNullParameter(adapter, "$this_apply");
        KotlinChecks.checkNotNullParameter(fragment, "this$0");
        KotlinChecks.checkNotNullParameter(view, "view");
        ItemTaskInfo info = adapter.getData().get(position);
        // Only the operator button reacts. Clicks on other child views of the row do nothing.
        if (view.getId() == com.color.by.numbers.coloring.events.R.id.tv_operator) {
            int status = info.getStatus();
            int value = TaskStatusEnum.TASK_STATUS_DEFAULT.getValue();
            int defaultAdcard = 0;
            // A task in default status navigates to a list page chosen by its target page value,
            // logs the click and closes the dialog. A task waiting to be received opens the reward
            // dialog instead. Any other status does nothing.
            if (status == value) {
                String targetPage = info.getTargetPage();
                if (KotlinChecks.areEqual(targetPage, TargetPageEnum.TARGET_PAGE_DAILY.getValue())) {
                    int unusedZero = PaintingTaskListActivity.unusedZero;
                    startFragmentActivity(fragment,
                            PaintingTaskListActivity.createTodayTaskIntent(adapter.getContext()));
                } else if (KotlinChecks.areEqual(targetPage, TargetPageEnum.TARGET_PAGE_CATEGORY.getValue())) {
                    int unusedZero = PaintingTaskListActivity.unusedZero;
                    startFragmentActivity(fragment,
                            PaintingTaskListActivity.createSubpageIntent(adapter.getContext(), info.getTargetKey()));
                } else if (KotlinChecks.areEqual(targetPage, TargetPageEnum.TARGET_PAGE_RECOMMEND.getValue())) {
                    int unusedZero = PaintingTaskListActivity.unusedZero;
                    startFragmentActivity(fragment,
                            PaintingTaskListActivity.createDiamondIntent(adapter.getContext()));
                } else {
                    // An unrecognised or null target page falls back to the subpage whose key is
                    // the remote-config default target key.
                    int unusedZero = PaintingTaskListActivity.unusedZero;
                    Context context = adapter.getContext();
                    FirebaseRemoteConfigManager.Companion companion = FirebaseRemoteConfigManager.Companion;
                    startFragmentActivity(fragment,
                            PaintingTaskListActivity.createSubpageIntent(context, FirebaseRemoteConfigManager.Companion.getInstance().getDefaultTargetKey()));
                }
                AnalyticsTracker.AnalyticsEvent reporter = AnalyticsTracker.reporter;
                Bundle bundle = new Bundle();
                bundle.putInt("taskID", info.getTaskId());
                reporter.dispatchEvent(bundle, "TaskList_GoButton_onClick");
                // dismissAllowingStateLoss closes the dialog even when the fragment state was
                // already saved, a case in which a plain dismiss would throw.
                fragment.dismissAllowingStateLoss();
            } else if (status == TaskStatusEnum.TASK_STATUS_WAIT_RECEIVE.getValue()) {
                RewardsInfo rewards = info.getRewards();
                // A task without rewards passes 0 for both the hint and the adcard.
                // MarkTaskCompletedAction receives the row's item, adapter, position and fragment
                // for when the dialog completes.
                int hint = rewards != null ? rewards.getHint() : 0;
                RewardsInfo rewards1 = info.getRewards();
                com.norsalix.art.activity.fragment.DailyTaskDialogFragment.showRewardDialog(fragment, hint, rewards1 != null ? rewards1.getAdcard() : defaultAdcard,
                        new com.norsalix.art.activity.fragment.MarkTaskCompletedAction(info, adapter, position, fragment));
                AnalyticsTracker.AnalyticsEvent reporter = AnalyticsTracker.reporter;
                Bundle bundle = new Bundle();
                bundle.putInt("taskID", info.getTaskId());
                reporter.dispatchEvent(bundle, "TaskList_ReceiveButton_onClick");
            }
        }
    }

    @Override
    public final Object then(Task task) {
        com.google.firebase.remoteconfig.internal.c fetcher = (com.google.firebase.remoteconfig.internal.c) this.primary;
        Date fetchTime = (Date) this.secondary;
        int[] statusCodes = com.google.firebase.remoteconfig.internal.c.k;
        fetcher.getClass();
        // Records the fetch outcome through the store's editor while holding the store's lock.
        // Success writes status -1 together with the fetch time in milliseconds. A throttled
        // failure writes 2, any other exception writes 1, and a failure with no exception writes
        // nothing.
        if (task.isSuccessful()) {
            com.google.firebase.remoteconfig.internal.d store = fetcher.h;
            synchronized (store.b) {
                store.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            if (exception != null) {
                if (exception instanceof FetchThrottledException) {
                    com.google.firebase.remoteconfig.internal.d store = fetcher.h;
                    synchronized (store.b) {
                        store.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    com.google.firebase.remoteconfig.internal.d store = fetcher.h;
                    synchronized (store.b) {
                        store.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        // The task itself is returned unchanged, so the continuation passes the original result or
        // failure down the chain.
        return task;
    }

    @Override
    public final void invoke(Object o) {
        // Selectors 6 to 8 only cast the listener and call getClass, which throws on a null
        // listener. Selectors 23, 24 and any other value forward the event time, the secondary
        // payload and the listener to a static helper of DefaultAnalyticsCollector. In the default
        // branch, secondary must be an Exception.
        switch (selector) {
            case 6:
                {
                    ((PlaybackListener) o).getClass();
                    return;
                }
            case 7:
                {
                    ((PlaybackListener) o).getClass();
                    return;
                }
            case 8:
                {
                    ((PlaybackListener) o).getClass();
                    return;
                }
            case 23:
                DefaultAnalyticsCollector.h((AnalyticsListener.EventTime) primary, (Tracks) secondary, (AnalyticsListener) o);
                return;
            case 24:
                DefaultAnalyticsCollector.c0((AnalyticsListener.EventTime) primary, (MediaMetadata) secondary,
                        (AnalyticsListener) o);
                return;
            default:
                DefaultAnalyticsCollector.A((AnalyticsListener.EventTime) primary, (Exception) secondary, (AnalyticsListener) o);
                return;
        }
    }

    /**
     * Logs the call and passes the intent to BrandSafetyUtils.detectAdClick before starting it
     * from the fragment. A null intent is ignored before either step, so callers need not check
     * for it.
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
     * Forwards the opened activity, together with both captured values, to a static helper. The
     * activity must be a MaxDebuggerAdUnitDetailActivity or the cast fails.
     */
    @Override
    public final void a(Activity activity) {
        com.applovin.impl.c0.b((com.applovin.impl.z) primary, (com.applovin.impl.sdk.j) secondary,
                (MaxDebuggerAdUnitDetailActivity) activity);
    }

    @Override
    public final void a(Object o) {
        // Selector 1 forwards to one helper with a String secondary and the argument cast to its
        // model type. Any other selector treats the argument as a WeakReference and forwards it
        // with primary cast to the listener type.
        switch (selector) {
            case 1:
                com.applovin.impl.r0.k0((com.applovin.impl.s0.a) primary, (String) secondary, (com.applovin.impl.s0) o);
                return;
            default:
                com.applovin.impl.ub.d.d((com.applovin.impl.ub.b) primary, secondary, (WeakReference) o);
                return;
        }
    }

    @Override
    public final void accept(Object o) {
        // Selectors 16 to 20 route a ParseResult to the matching VAST parser helper along with its
        // builder and list. Any other selector goes to the wrapper parser, so an unexpected
        // selector still casts primary to Wrapper.Builder.
        switch (selector) {
            case 16:
                AdParser.e((Ad.Builder) primary, (List) secondary, (ParseResult) o);
                return;
            case 17:
                IconParser.g((Icon.Builder) primary, (List) secondary, (ParseResult) o);
                return;
            case 18:
                LinearParser.c((Linear.Builder) primary, (List) secondary, (ParseResult) o);
                return;
            case 19:
                VerificationParser.f((Verification.Builder) primary, (List) secondary, (ParseResult) o);
                return;
            case 20:
                VideoClicksParser.c((VideoClicks.Builder) primary, (List) secondary, (ParseResult) o);
                return;
            default:
                WrapperParser.b((Wrapper.Builder) primary, (List) secondary, (ParseResult) o);
                return;
        }
    }

    @Override
    public final Object apply(Object o) {
        // Combines the two captured checked functions on the input through a static helper of
        // CheckedFunctionUtils. Both captured values must be CheckedFunction instances.
        return CheckedFunctionUtils.b((CheckedFunction) primary, (CheckedFunction) secondary, o);
    }

    @Override
    public final void onAdClosed() {
        // Each remaining callback unpacks primary and secondary and forwards them to a static
        // helper of the owning class, together with the event's own arguments, unchanged.
        BaseContentController.a((BaseContentController) primary, (BaseContentController.ContentListener) secondary);
    }

    @Override
    public final void onBidTokenResult(String s, MolocoAdError.ErrorType type) {
        // The bid token string and error type pass through as received, together with the captured
        // signal collection listener.
        MolocoMediationAdapter.h((MolocoMediationAdapter) primary, (MaxSignalCollectionListener) secondary, s, type);
    }

    @Override
    public final void onInitializationComplete(Error e) {
        ALInMobiCustomMediationAdapter.a((ALInMobiCustomMediationAdapter) primary, (MaxAdapter.OnCompletionListener) secondary, e);
    }

    @Override
    public final void onUserEarnedReward(RewardItem item) {
        GoogleAdManagerMediationAdapter.a((GoogleAdManagerMediationAdapter) primary, (String) secondary, item);
    }
}
