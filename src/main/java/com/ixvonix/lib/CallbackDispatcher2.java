/*
 * Adapts one object to many unrelated callback interfaces. Each callback method casts the stored
 * `wrapped` object to the type it needs and then acts on it or passes it on, and the methods that
 * serve several purposes switch on `kind` to pick a branch. Both values are fixed in the
 * constructor and never change, so the caller must pair a wrapped object with the kind and
 * callback that match it. A wrong pairing fails with a ClassCastException only when the callback
 * fires. The longest path, applyExecuteStatuses, merges stored task states into a module list and
 * then signals completion through the callback it is given.
 */
package com.ixvonix.lib;

import android.os.Handler;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.applovin.mediation.adapter.MaxAdapter;
import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.norsalix.art.activity.DeveloperActivity;
import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.activity.ModuleEventDetailActivity;
import com.norsalix.art.activity.ModuleThemeActivity;
import com.norsalix.art.activity.ThemeDetailActivity;
import com.norsalix.art.activity.fragment.NewsFragment;
import com.norsalix.art.database.AppDatabase;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.ModuleList;
import com.norsalix.art.model.PaintingTaskBrief;
import com.smaato.sdk.core.network.Request;
import com.smaato.sdk.core.network.interceptors.LoggingInterceptor;
import com.vungle.ads.internal.platform.AndroidPlatform;

import io.bidmachine.AdRequest;
import io.bidmachine.BidMachineFetcher;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.analytics.utils.Consumer;
import io.bidmachine.internal.utils.visibility.VisibilityTrackerImpl;
import io.bidmachine.media3.common.AudioAttributes;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.Tracks;
import io.bidmachine.media3.common.util.Clock;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.ExoPlayer;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsCollector;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.nativead.view.VideoPlayerActivity;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.utils.lazy.LazyValue;
import io.reactivex.internal.disposables.DisposableHelper;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

final public class CallbackDispatcher2 implements GuardedWork, MaxAdapter.OnCompletionListener, ProgressNotifier.Listener, SignalWatcher.Listener, Reporter.Listener, Continuation, SuccessContinuation, OnAdInspectorClosedListener, SwipeRefreshLayout.OnRefreshListener, ConsentInformation.OnConsentInfoUpdateFailureListener, ValueConsumer, Request.Body, OnSuccessListener, LazyValue, ListenerSet.Event, Consumer {
    /**
     * Read only by onRefresh, invoke, apply and get to choose a branch; unmatched values fall to
     * each switch's default branch.
     */
    public final int kind;
    /**
     * Target of every callback; its expected runtime type depends on which interface method is
     * called and, in the switching methods, on kind.
     */
    public final Object wrapped;

    public CallbackDispatcher2(Object wrapped, int kind) {
        this.kind = kind;
        this.wrapped = wrapped;
    }

    /**
     * Fills in each painting's execute status and complete count, calls it.report("") between the
     * two passes, and then completes the callback unless it is already done.
     */
    @Override
    public void applyExecuteStatuses(ModuleLoader.Callback it) {
        ModuleList moduleList = (ModuleList) this.wrapped;
        int stable = ModuleHelper.STABLE;
        KotlinChecks.checkNotNullParameter(moduleList, "$moduleList");
        List<com.norsalix.art.model.Module> modulesList = moduleList.getModulesList();
        // Removes duplicate modules by the key ItemCollector gives, so the passes below visit each
        // module once.
        moduleList.setModulesList(CollectionUtils.distinctBy(new ModuleHelper.ItemCollector<>(), modulesList));
        for (com.norsalix.art.model.Module module : moduleList.getModulesList()) {
            // Items in type 5 modules are marked with task type 1 before any state is matched.
            if (module.getModuleType() == 5) {
                Iterator<PaintingTaskBrief> paintingList = module.getItems().iterator();
                while (paintingList.hasNext()) {
                    paintingList.next().setTaskType(1);
                }
            }
        }
        ResultSource resultSource = ResultSource.instance;
        List db = ResultSource.getExecuteStates();
        // local states, one per task id
        HashSet taskIds = new HashSet<>();
        ArrayList list = new ArrayList<>();
        for (Object item : (ArrayList) db) {
            // HashSet.add returns false for a task id already seen, so the first state for each id
            // is kept and later ones are dropped.
            if (taskIds.add(((ExecuteState) item).taskId)) {
                list.add(item);
            }
        }
        // The cloud states come from this list and are reduced to one per task id the same way as
        // the local states.
        Iterable cloudResults = AppUtils.emptyList2();
        // cloud states, one per task id
        HashSet cloudTaskIds = new HashSet<>();
        ArrayList list1 = new ArrayList<>();
        for (Object item : cloudResults) {
            if (cloudTaskIds.add(((ExecuteState) item).taskId)) {
                list1.add(item);
            }
        }
        // If both state lists are empty, both passes are skipped and only the completion step
        // runs.
        if (!list.isEmpty() || !list1.isEmpty()) {
            for (com.norsalix.art.model.Module module : moduleList.getModulesList()) {
                for (PaintingTaskBrief painting : module.getItems()) {
                    // Module types 1, 10000 and 2 get a count of -1 here, while every other type
                    // takes its status from a matching state.
                    if (module.getModuleType() != 1 && module.getModuleType() != 10000 && module.getModuleType() != 2) {
                        // In debug mode statuses come from the cloud list, otherwise from the
                        // local list; the continue keeps the local loop from also running.
                        if (FeatureFlags.isDebugMode()) {
                            for (ExecuteState state : (ArrayList<ExecuteState>) list1) {
                                if (KotlinChecks.areEqual(painting.getId(), state.taskId)) {
                                    painting.setExecuteStatus(ExecuteStatus.valueOf(state.status));
                                    painting.setLastUpdateTime(state.lastUpdateTime);
                                    // Stops at the first state whose task id equals the painting
                                    // id; a painting with no match keeps its current status.
                                    break;
                                }
                            }
                            continue;
                        }
                        for (ExecuteState state : (ArrayList<ExecuteState>) list) {
                            if (KotlinChecks.areEqual(painting.getId(), state.taskId)) {
                                painting.setExecuteStatus(ExecuteStatus.valueOf(state.status));
                                painting.setLastUpdateTime(state.lastUpdateTime);
                                break;
                            }
                        }
                        continue;
                    }
                    painting.setCompleteCount(-1);
                }
            }
            // Reports before the complete counts are computed, so the receiver sees statuses
            // first.
            it.report("");
            for (com.norsalix.art.model.Module module : moduleList.getModulesList()) {
                for (PaintingTaskBrief painting : module.getItems()) {
                    // Types 1, 10000, 2, 6 and 9 fall through to AppServices below; of the rest,
                    // only type 10 gets a new count here.
                    if (module.getModuleType() != 1 && module.getModuleType() != 10000 && module.getModuleType() != 2
                            && module.getModuleType() != 6 && module.getModuleType() != 9) {
                        if (module.getModuleType() == 10) {
                            ResultSource resultSource1 = ResultSource.instance;
                            String id = painting.getId();
                            KotlinChecks.checkNotNullParameter(id, "id");
                            ExecuteGroup group = ((ExecuteDao) AppDatabase.Companion.getInstance().getExecuteDao()).findById(id);
                            int result = 0;
                            // A painting with no stored group keeps a count of 0; a group found
                            // while in debug mode throws instead.
                            if (group != null) {
                                if (FeatureFlags.isDebugMode()) {
                                    throw new RuntimeException("Should not be here");
                                }
                                // count finished tasks that belong to the group
                                for (ExecuteState executeState : (ArrayList<ExecuteState>) ResultSource.getStatesByStatus(ExecuteStatus.Done)) {
                                    // For group ids [a, b, c] and Done states for a and c, the
                                    // nested loops count 2.
                                    for (String groupId : (ArrayList<String>) group.getIds()) {
                                        if (KotlinChecks.areEqual(executeState.taskId, groupId)) {
                                            result++;
                                        }
                                    }
                                }
                            }
                            painting.setCompleteCount(result);
                        }
                        // Types outside the lists above and not 10 keep whatever complete count
                        // they had.
                        continue;
                    }
                    AppServices appServices = AppServices.instance;
                    String id = painting.getId();
                    appServices.getClass();
                    // This replaces the -1 set in the first pass for types 1, 10000 and 2.
                    painting.setCompleteCount(AppServices.Service.getCompleteCount(id));
                }
            }
        }
        // Nothing fires if the callback is already done; otherwise onComplete runs.
        if (!it.isDone()) {
            try {
                it.listener.onComplete();
            } finally {
                DisposableHelper.dispose(it);
            }
        }
    }

    /**
     * j is the total size, j2 the bytes received so far and j3 is not read; nothing happens when
     * the owner has no target.
     */
    public final void updateProgress(long j, long j2, long j3) {
        ProgressBridge.Target target = ((ProgressOwner) this.wrapped).target;
        if (target != null) {
            float f = -1.0f;
            // A total of -1 or 0 gives -1, which avoids dividing by zero; total 200 and received
            // 50 give 25.0.
            if (j != -1 && j != 0) {
                f = (((float) j2) * 100.0f) / ((float) j);
            }
            DownloadEngine.ProgressTracker progressTracker = (DownloadEngine.ProgressTracker) target;
            progressTracker.stats.downloaded = j2;
            progressTracker.stats.percent = f;
            // A message goes out only when the total changes, so repeated updates with the same
            // size send nothing.
            if (j != progressTracker.size) {
                progressTracker.size = j;
                Handler handler = progressTracker.handler;
                if (handler != null) {
                    // The long size is split into its high and low 32 bits for the message's int
                    // arguments; 5,000,000,000 becomes 1 and 705,032,704.
                    handler.obtainMessage(10, (int) (j >> 32), (int) j, progressTracker).sendToTarget();
                }
            }
        }
    }

    /**
     * Hands each pending upload from the queue's store to its dispatcher with the value 1 and
     * returns no result.
     */
    @Override
    public final Object execute() {
        TaskQueue taskQueue = (TaskQueue) this.wrapped;
        for (UploadTarget newItem : taskQueue.store.getPending()) {
            taskQueue.dispatcher.schedule(newItem, 1);
        }
        return null;
    }

    /**
     * A null error means the inspector closed without failure, so a toast with the error code and
     * message appears only on failure.
     */
    @Override
    public final void onAdInspectorClosed(AdInspectorError adInspectorError) {
        DeveloperActivity activity = (DeveloperActivity) this.wrapped;
        boolean isTestEventEnabled = DeveloperActivity.isTestEventEnabled;
        KotlinChecks.checkNotNullParameter(activity, "this$0");
        if (adInspectorError != null) {
            int stable = ToastHelper.STABLE;
            ToastHelper.Factory.makeText(activity, adInspectorError.getCode() + " " + adInspectorError.getMessage(), 0, 0).show();
        }
    }

    /**
     * A consent update failure is passed to the listener's onConsentFormLoaded with the error.
     */
    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        ConsentHelper.Listener callback = (ConsentHelper.Listener) this.wrapped;
        KotlinChecks.checkNotNullParameter(callback, "$onConsentGatheringCompleteListener");
        callback.onConsentFormLoaded(formError);
    }

    /**
     * Ignores the previous result and returns the wrapped source's task, so the chain finishes
     * only when that source is completed.
     */
    @Override
    public final Task then(Object obj) {
        TaskCompletionSource taskSource = (TaskCompletionSource) this.wrapped;
        return taskSource.getTask();
    }

    /**
     * Kinds 9 to 12 restart loading in a detail or theme activity and log the same refresh event;
     * any other kind refreshes the news fragment.
     */
    @Override
    public final void onRefresh() {
        switch (this.kind) {
            case 9: {
                ModuleDetailActivity activity = (ModuleDetailActivity) this.wrapped;
                List<AdPlacement> list = ModuleDetailActivity.AD_LOCATION_UNLOCK;
                KotlinChecks.checkNotNullParameter(activity, "this$0");
                activity.setInitialLoading(true);
                activity.frashThemeState();
                AnalyticsTracker.EventReporter.reportEventNoBundle(AnalyticsTracker.instance, "NoData_Refresh_onCreate");
                return;
            }
            case 10: {
                ModuleEventDetailActivity activity = (ModuleEventDetailActivity) this.wrapped;
                int i = ModuleEventDetailActivity.DEFAULT_COUNT;
                KotlinChecks.checkNotNullParameter(activity, "this$0");
                EventModel res = activity.model;
                // A model not yet assigned fails through the uninitialized-property check instead
                // of being refreshed.
                if (res == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
                res.refresh();
                AnalyticsTracker.EventReporter.reportEventNoBundle(AnalyticsTracker.instance, "NoData_Refresh_onCreate");
                return;
            }
            case 11: {
                ModuleThemeActivity activity = (ModuleThemeActivity) this.wrapped;
                int i = ModuleThemeActivity.DEFAULT_FLAG;
                KotlinChecks.checkNotNullParameter(activity, "this$0");
                activity.wasStarted = true;
                ThemeModel res = activity.model;
                if (res == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
                res.load(false);
                AnalyticsTracker.EventReporter.reportEventNoBundle(AnalyticsTracker.instance, "NoData_Refresh_onCreate");
                return;
            }
            case 12: {
                ThemeDetailActivity activity = (ThemeDetailActivity) this.wrapped;
                List<AdPlacement> list = ThemeDetailActivity.adLocationUnlocks;
                KotlinChecks.checkNotNullParameter(activity, "this$0");
                activity.isLoading = true;
                activity.loadTheme();
                AnalyticsTracker.EventReporter.reportEventNoBundle(AnalyticsTracker.instance, "NoData_Refresh_onCreate");
                return;
            }
            // Local lists are synced before the reload, and the sync is skipped when no adapter
            // exists yet.
            default: {
                NewsFragment fragment = (NewsFragment) this.wrapped;
                KotlinChecks.checkNotNullParameter(fragment, "this$0");
                NewsAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    adapter.syncLocalLists();
                }
                fragment.reload();
                AppServices.instance.getClass();
                LogUtils.log(AppServices.Service.getRecords());
                return;
            }
        }
    }

    /**
     * Sends one event to the listener obj, chosen by kind; the default branch treats the wrapped
     * value as an analytics event time.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 3: {
                TrackSelectionParams params = (TrackSelectionParams) this.wrapped;
                PlayerEvents.TrackListener listener = (PlayerEvents.TrackListener) obj;
                int i = MediaConstants.trackEvent;
                listener.onTrackSelectionParametersChanged(params);
                return;
            }
            // Only checks obj for null; no event method is called.
            case 4:
                ((EventTarget) obj).getClass();
                return;
            case 24:
                SimpleBasePlayer.v((Tracks) this.wrapped, (Player.Listener) obj);
                return;
            case 25:
                io.bidmachine.media3.exoplayer.a.e((io.bidmachine.media3.exoplayer.a) this.wrapped, (Player.Listener) obj);
                return;
            case 26:
                io.bidmachine.media3.exoplayer.a.x((AudioAttributes) this.wrapped, (Player.Listener) obj);
                return;
            default:
                DefaultAnalyticsCollector.a((AnalyticsListener.EventTime) this.wrapped, (AnalyticsListener) obj);
                return;
        }
    }

    /**
     * On success it logs the report id, tries to delete the report file and returns true even if
     * the delete fails; on failure it logs the exception and returns false.
     */
    @Override
    public final Object then(Task task) {
        ((ReportCoordinator) this.wrapped).getClass();
        CrashLogger logger = CrashLogger.DEFAULT;
        if (task.isSuccessful()) {
            ReportResult reportResult = (ReportResult) task.getResult();
            logger.info("Crashlytics report successfully enqueued to DataTransport: " + reportResult.getReportId(), null);
            File file = reportResult.getFile();
            if (file.delete()) {
                logger.info("Deleted report file: " + file.getPath(), null);
            } else {
                logger.warn("Crashlytics could not delete report file: " + file.getPath(), null);
            }
            return true;
        }
        logger.warn("Crashlytics report could not be enqueued to DataTransport", task.getException());
        return false;
    }

    /**
     * Collects each received view into the wrapped set, where a view already present is not added
     * twice.
     */
    @Override
    public final void accept(Object obj) {
        ((Set) this.wrapped).add((View) obj);
    }

    /**
     * Kind 0 returns the input unchanged; any other kind builds from the wrapped analytics
     * collector and the given clock.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                ResultMapper resultMapper = (ResultMapper) this.wrapped;
                Mapped mapped = (Mapped) obj;
                resultMapper.getClass();
                return mapped;
            }
            default:
                return ExoPlayer.Builder.f((AnalyticsCollector) this.wrapped, (Clock) obj);
        }
    }

    /**
     * Computes a lazy value from the wrapped object, with kinds 18 to 23 each expecting a
     * different wrapped type.
     */
    @Override
    public final Object get() {
        switch (this.kind) {
            case 18:
                return BidMachineFetcher.c((AdRequest) this.wrapped);
            case 19:
                return RenderingMapper.mapCacheType((Rendering.CacheType) this.wrapped);
            case 20:
                return RenderingMapper.mapOrientation((Rendering.Orientation) this.wrapped);
            case 21:
                return AdUnitMapper.mapAdUnit((NetworkAdUnit) this.wrapped);
            case 22:
                return InternalAd.f((InternalAd) this.wrapped);
            case 23:
                return VisibilityTrackerImpl.l((View) this.wrapped);
            default:
                return VideoPlayerActivity.a((VideoPlayerActivity) this.wrapped);
        }
    }

    @Override
    public final void onCompletion(MaxAdapter.InitializationStatus initializationStatus, String str) {
        com.applovin.impl.mediation.e.b((com.applovin.impl.fi) this.wrapped, initializationStatus, str);
    }

    @Override
    public final void onSuccess(Object obj) {
        AndroidPlatform.a((AndroidPlatform) this.wrapped, (AppSetIdInfo) obj);
    }

    /**
     * The wrapped object must be the request body's byte array, which is written together with the
     * stream given.
     */
    @Override
    public final void writeTo(OutputStream outputStream) {
        LoggingInterceptor.a(outputStream, (byte[]) this.wrapped);
    }
}
