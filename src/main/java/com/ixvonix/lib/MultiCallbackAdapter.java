/*
 * Adapts one target object to many callback shapes. Each interface method casts target to the type
 * that callback needs, then forwards the call to a method on the target or to a static helper that
 * takes it. Only subscribe, invoke, run and get read kind, because there one interface serves
 * several behaviours; every other method ignores it. A target of the wrong type for the method
 * called fails with ClassCastException at the cast.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.graphics.ColorFilter;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.paging.PagedListAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.color.by.numbers.coloring.events.R;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.mobilefuse.sdk.vast.VastAdRenderer;
import com.mobilefuse.videoplayer.controller.ExternalFullscreenControlBridge;
import com.norsalix.art.activity.DeveloperActivity;
import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.activity.fragment.DailyBadgeFragment;
import com.norsalix.art.activity.fragment.GetBadgeRewardDialog;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.activity.fragment.TaskRewardDialog;
import com.norsalix.art.model.ItemDailyAchieveInfo;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.PaintingTaskView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smaato.sdk.core.util.fi.Predicate;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.buildlight.VastResult;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;

import io.bidmachine.AdRequest;
import io.bidmachine.BidMachineFetcher;
import io.bidmachine.BidToken;
import io.bidmachine.TrackEventType;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.lazy.LazyValue;

import java.io.File;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

// One class serving many callback interfaces; kind selects the behaviour where an interface is shared.
public final class MultiCallbackAdapter implements io.reactivex.functions.Action, com.applovin.impl.ub.a, Function, LazyHolder.Factory, CallbackList.IterationEvent, CallbackList.Event, CreateCallback, Continuation,
        ExternalFullscreenControlBridge, OnSuccessListener, CompletableOnSubscribe, PullRefreshListener, SwipeRefreshLayout.OnRefreshListener, RefreshFinishListener, com.chad.library.adapter.base.listener.OnItemClickListener,
        ValueSource, NonNullConsumer, Predicate, LazyValue, GuardedWork, ListenerSet.Event {
    /**
     * Read only by subscribe (10, 11, else), invoke (4, 5, else), run (13) and get (20 to 26,
     * else). An unmatched kind falls to the default branch, except in run, which throws.
     */
    public final int kind;
    /**
     * What each callback acts on. Its required type depends on which interface method is called,
     * so an instance works only through the methods that match its target.
     */
    public final Object target;

    public MultiCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The holder's callback field is read at call time, so whichever callback it holds then
     * receives the bundle.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        ((CreateCallbackHolder) target).callback.onCreate(bundle);
    }

    /**
     * Wraps the raw FlagBits in a PlayerApi.EventSet and gives the listener the player held inside
     * the MediaPlayerCore target, not the core itself.
     */
    @Override
    public final void onEvents2(Object listener, FlagBits events) {
        MediaPlayerCore player = (MediaPlayerCore) target;
        ((PlayerApi.EventListener) listener).onEvents(player.player, new PlayerApi.EventSet(events));
    }

    /**
     * Pull-to-refresh handler. If the fragment is detached, getActivity returns null and nothing
     * happens. Otherwise an unset view model throws, and the lazily obtained repository is
     * refreshed with the flags true and false.
     */
    @Override
    public final void onSmartRefresh(SmartRefreshLayout layout) {
        LibraryTaskFragment fragment = (LibraryTaskFragment) target;
        int pageCount = LibraryTaskFragment.PAGE_COUNT;
        RuntimeChecks.checkParam(fragment, "this$0");
        RuntimeChecks.checkParam(layout, "it");
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            if (fragment.libraryTaskListViewModel == null) {
                RuntimeChecks.throwUninitialized("libraryTaskListViewModel");
                throw null;
            }
            ((LibraryRepository) LibraryRepositoryProvider.lazyRepository.getValue()).refresh(activity, true, false);
        }
    }

    @Override
    public final void onRefresh() {
        DailyBadgeFragment fragment = (DailyBadgeFragment) target;
        RuntimeChecks.checkParam(fragment, "this$0");
        fragment.getTaskViewModel();
        // Swipe refresh only pushes true into the task refresh signal, after the fragment null
        // check.
        TaskEvents.Channel.getRefreshSignal().update(true);
    }

    /**
     * Stops the spinner only once loading has settled. SUCCESS calls finishRefresh(true) and ERROR
     * calls finishRefresh(false); any other state leaves the refresh running.
     */
    @Override
    public final void onRefreshFinished(RefreshLayout refreshLayout) {
        PaintingTaskListFragment fragment = (PaintingTaskListFragment) target;
        RuntimeChecks.checkParam(fragment, "this$0");
        RuntimeChecks.checkParam(refreshLayout, "it");
        LoadState state = fragment.loadStatus;
        LoadState success = LoadState.SUCCESS;
        if (state == success || state == LoadState.ERROR) {
            boolean refreshSuccess = state == success;
            refreshLayout.finishRefresh(refreshSuccess);
        }
    }

    /**
     * Returns the captured ColorFilter reference itself after the null check; nothing is built per
     * call.
     */
    @Override
    public final Object getValue() {
        ColorFilter colorFilter = (ColorFilter) target;
        int y0 = PaintingTaskView.FILTER_MODE;
        RuntimeChecks.checkParam(colorFilter, "$colorFilter");
        return colorFilter;
    }

    /**
     * Badge item tap: logs the click, then picks one of three outcomes by comparing finishedCount
     * with the item's total. With a total of 7, a count of 5 shows the progress tip toast. A count
     * of 7 on an item already finished shows the already-claimed toast. A count of 7 on an
     * unfinished item opens the reward dialog.
     */
    @Override
    public final void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> holder, View view, int position) {
        AchieveAdapter fragment = (AchieveAdapter) target;
        RuntimeChecks.checkParam(fragment, "this$0");
        RuntimeChecks.checkParam(view, "view");
        ItemDailyAchieveInfo info = fragment.getData().get(position);
        AnalyticsEvent.Tracker tracker = AnalyticsEvent.TRACKER;
        Bundle bundle = BundleUtils.of("button", "Badge");
        // Logged before any check, so every tap is counted whatever the outcome.
        AnalyticsEvent.Tracker.trackWithParams(bundle, "Daily_Calendar_GuideDialog_onClick");
        if (fragment.finishedCount >= info.getTotal()) {
            if (info.getFinished()) {
                int toastFlags = ToastUtil.FLAGS;
                Context context = fragment.getContext();
                String message = fragment.getContext().getString(R.string.toast_already_get_daily_achieve_badge);
                RuntimeChecks.checkValue(message, "context.getString(R.stri\u2026_get_daily_achieve_badge)");
                ToastUtil.Companion.fromText(context, message, 1, 0).show();
            } else {
                FragmentManager fragmentManager = fragment.fragmentManager;
                // Without a fragment manager, an eligible tap does nothing beyond the analytics
                // event.
                if (fragmentManager != null) {
                    int dialogFlags = GetBadgeRewardDialog.STYLE;
                    String title = info.getTitle();
                    int badgeResId = info.getBadgeResId();
                    RuntimeChecks.checkParam(title, "badgeName");
                    GetBadgeRewardDialog dialog = new GetBadgeRewardDialog();
                    Bundle args = new Bundle();
                    args.putString("badgeName", title);
                    args.putInt("badgeIconResId", badgeResId);
                    dialog.setArguments(args);
                    // Not cancelable, so back presses and outside taps don't dismiss the reward
                    // dialog.
                    dialog.setCancelable(false);
                    dialog.show(fragmentManager, "GetBadgeRewardDialog");
                }
            }
        } else {
            int toastFlags = ToastUtil.FLAGS;
            Context context = fragment.getContext();
            String message = fragment.getContext().getString(R.string.toast_get_daily_achieve_badge_tip);
            RuntimeChecks.checkValue(message, "context.getString(R.stri\u2026_daily_achieve_badge_tip)");
            ToastUtil.Companion.fromText(context, message, 1, 0).show();
        }
    }

    @Override
    public final void onSuccess(Object value) {
        Function1 callback = (Function1) target;
        boolean testEnabled = DeveloperActivity.isTestEventEnabled;
        RuntimeChecks.checkParam(callback, "$tmp0");
        callback.invoke(value);
    }

    /**
     * Runs the Runnable target without looking at the preceding task's result or failure. It then
     * yields an already completed task with a null result, so the chain continues once the
     * runnable returns.
     */
    @Override
    public final Object then(Task task) {
        ((Runnable) target).run();
        return Tasks.forResult(null);
    }

    /**
     * Completable source chosen by kind. Each branch does its work synchronously and calls
     * onComplete only after it, so a throw skips completion and goes to the catch.
     */
    @Override
    public final void subscribe(CompletableEmitter callback) {
        try {
            switch (kind) {
                case 10:
                    {
                        ModuleDetailActivity activity = (ModuleDetailActivity) target;
                        List<AdPlacement> details = ModuleDetailActivity.AD_LOCATION_UNLOCK;
                        RuntimeChecks.checkParam(activity, "this$0");
                        // Collects the id of every brief the adapter currently shows. A null
                        // current list leaves this empty, and the empty list is still recorded.
                        ArrayList list = new ArrayList<>();
                        PagedListAdapter adapter = activity.paintingTaskAdapter;
                        if (adapter == null) {
                            RuntimeChecks.throwUninitialized("paintingTaskAdapter");
                            throw null;
                        }
                        AbstractCollection collection = adapter.getCurrentList();
                        if (collection != null) {
                            Iterator iterator = collection.iterator();
                            if (iterator != null) {
                                while (iterator.hasNext()) {
                                    list.add(((PaintingTaskBrief) iterator.next()).getId());
                                }
                            }
                        }
                        if (activity.unlockTaskViewModel == null) {
                            RuntimeChecks.throwUninitialized("unlockTaskViewModel");
                            throw null;
                        }
                        UnlockReporter.recordUnlocks("diamond", list);
                        callback.onComplete();
                        return;
                    }
                case 11:
                    {
                        TaskFinishedWithRecommendListActivity activity = (TaskFinishedWithRecommendListActivity) target;
                        RuntimeChecks.checkParam(activity, "this$0");
                        long currentTimeMillis = System.currentTimeMillis();
                        PaintingTaskBrief brief = activity.currentTask;
                        // With no current task the branch returns without calling onComplete, so
                        // subscribers get neither completion nor an error.
                        if (brief != null) {
                            String animGif = PaintingTask.Companion.getAnimGif(activity, brief.getId());
                            File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                            // Copies the task's animated gif into the public Downloads folder
                            // under the task id, so task 42 becomes 42.gif.
                            FileUtils.copy(new File(animGif), new File(externalStoragePublicDirectory, brief.getId() + ".gif"));
                            boolean flag = TaskFinishedWithRecommendListActivity.DEBUG;
                            // Logs the copy time: a start at 1000 ms and a finish at 1250 ms gives
                            // "downloadGif take 250 ms".
                            Log2.i("TaskFinishedWithRecommendListActivity", StringHelper.newBuilder("downloadGif take ").append(System.currentTimeMillis() - currentTimeMillis).append(" ms").toString());
                            callback.onComplete();
                        }
                        return;
                    }
                default:
                    {
                        // Default kind records the target task with code 1 in the tracker
                        // singleton, then completes.
                        PaintingTaskBrief task = (PaintingTaskBrief) target;
                        int requestCode = TaskRewardDialog.NO_FLAGS;
                        RuntimeChecks.checkParam(task, "$taskInfo");
                        TaskUnlockTracker helper = TaskUnlockTracker.INSTANCE;
                        TaskUnlockTracker.record(1, task);
                        callback.onComplete();
                        return;
                    }
            }
        } catch (Throwable undeclared) {
            // rethrow throws the caught object itself, so checked exceptions leave unwrapped, with
            // their original type and stack.
            throw rethrow(undeclared);
        }
    }

    /**
     * Listener notification chosen by kind. Kind 4 passes the snapshot's selected tracks to
     * onTracksChanged, kind 5 passes the target Metadata to onMetadata, and any other kind hands
     * target and listener to the static helper.
     */
    @Override
    public final void invoke(Object value) {
        switch (kind) {
            case 4:
                {
                    PlaybackSnapshot player = (PlaybackSnapshot) target;
                    PlayerApi.EventListener listener = (PlayerApi.EventListener) value;
                    int trackCount = MediaPlayerCore.DEFAULT_STATE;
                    listener.onTracksChanged(player.trackSelection.tracks);
                    return;
                }
            case 5:
                {
                    Metadata metadata = (Metadata)target;
                    ((PlayerApi.EventListener) value).onMetadata(metadata);
                    return;
                }
            default:
                io.bidmachine.media3.exoplayer.a.a((io.bidmachine.media3.exoplayer.a) target, (Player.Listener) value);
                return;
        }
    }

    @Override
    public final Object a() {
        return com.applovin.impl.adview.a.u((com.applovin.impl.adview.a) target);
    }

    /**
     * BlockingQueue.add throws IllegalStateException instead of waiting when a bounded queue is
     * full, so a full queue makes this callback throw.
     */
    @Override
    public final void accept(Object value) {
        ((BlockingQueue) target).add((VastResult) value);
    }

    /** As an Rx action: kind 13 keeps the brief of a picture won on the lucky flop (target) with the app's briefs. */
    @Override
    public final void run() {
        switch (this.kind) {
            case 13:
                TaskBriefRepository.putBriefs(java.util.Collections.singletonList((com.norsalix.art.model.PaintingTaskBrief) this.target));
                return;
            // Any kind but 13 fails at once; kind 12, for example, gives "No action of kind 12".
            default:
                throw new IllegalArgumentException("No action of kind " + this.kind);
        }
    }

    @Override
    public final Object apply(Object value) {
        return AppLovinNativeAdImpl.c((AppLovinNativeAdImpl) target, (com.applovin.impl.tl) value);
    }

    /**
     * Calls load on the target every time; no result is kept between calls.
     */
    @Override
    public final Object execute() {
        return ((ValueLoader) target).load();
    }

    /**
     * Supplier chosen by kind: kinds 20 to 26 each delegate to a helper for the target. Any other
     * kind, including kinds meant for other methods, casts target to DeferredTask.Holder, so a
     * mismatched target fails at that cast.
     */
    @Override
    public final Object get() {
        switch (kind) {
            case 20:
                return io.bidmachine.a.d.l((BMError) target);
            case 21:
                return io.bidmachine.c.b((TrackEventType) target);
            case 22:
                return BidMachineFetcher.b((AdRequest) target);
            case 23:
                return io.bidmachine.e.c((BidToken) target);
            case 24:
                return AnchorResolver.resolve((Rendering.Phase.ViewComponent.Layout.Constraint.Anchor) target);
            case 25:
                return InternalAd.h((InternalAd) target);
            case 26:
                return io.bidmachine.ads.networks.gam_dynamic.a.d((io.bidmachine.ads.networks.gam_dynamic.a) target);
            default:
                return DeferredTask.Holder.compute((DeferredTask.Holder) target);
        }
    }

    /**
     * Passes the new fullscreen flag and the callback straight to the renderer target.
     */
    @Override
    public final void onFullscreenChangeStarted(boolean fullscreen, Function0 callback) {
        VastAdRenderer.d((VastAdRenderer) target, fullscreen, callback);
    }

    @Override
    public final boolean test(Object value) {
        return VastEventTracker.c((VastEventTracker) target, (Tracking) value);
    }

    /**
     * T is inferred as RuntimeException at the call site, and the cast to T is erased at run time.
     * So any Throwable, checked or not, is thrown as is without being declared. The return type
     * lets callers write throw rethrow(e), which tells the compiler the branch ends; the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
