/*
 * Defers one of thirty actions and runs it later through the Runnable interface. The action is
 * chosen by an integer selector, and each action uses two untyped object slots. run() switches on
 * the selector, 0 to 28 plus a default for every other value, and casts the two slots to the types
 * that branch expects. Some branches do the work here: they position or fill app views, schedule a
 * saved-game task from job extras, start a registered download under a lock, or notify download
 * observers. The rest pass both slots unchanged to a static helper of an SDK or library type. Any
 * Throwable raised inside the switch leaves run() unchanged through rethrow. That includes a
 * ClassCastException from a mismatched slot.
 */
package com.ixvonix.lib;

import kotlin.Unit;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.util.Pair;
import android.view.View;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.norsalix.art.activity.CardEventActivity;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.fragment.DiscoverFragment;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.ItemExhibitionInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.service.SavedGamesJobService;
import com.smaato.sdk.core.linkhandler.IntentLauncher;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.Intents;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.tracking.VastBeaconTracker;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.model.FetchGroupInfo;
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.vungle.ads.internal.load.BaseAdLoader$assetDownloadListener$1;
import com.vungle.ads.internal.session.UnclosedAdDetector;

import io.bidmachine.media3.common.util.Util;
import io.bidmachine.media3.exoplayer.DecoderCounters;
import io.bidmachine.media3.exoplayer.MediaSourceList;
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener;
import io.bidmachine.media3.exoplayer.offline.DownloadHelper;
import io.bidmachine.media3.exoplayer.source.ads.AdsMediaSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs one of several deferred actions, chosen by {@code kind}, on a target with one argument.
 */
public final class DispatchRunnable6 implements Runnable {
    /**
     * Picks the switch branch. Values 0 to 28 each have their own case, and any other value,
     * negative ones included, goes to the default AdsMediaSource branch.
     */
    public final int kind;
    /**
     * Its type depends on kind. It is usually the receiver, but in case 3 it holds the
     * JobParameters, and in cases 6 and 7 it holds a Consumer.
     */
    public final Object target;
    public final Object argument;

    /**
     * Stores the three values without any checks, so a wrong kind or a mismatched object only
     * shows up when run() casts it.
     */
    public DispatchRunnable6(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Each case returns on its own, so exactly one action runs per call. The objects are cast only
     * inside the chosen branch, so unused slots are never type-checked.
     */
    @Override
    public final void run() {
        // The try wraps the whole switch, so any error from a cast, a null view or a helper goes
        // through rethrow and nothing else.
        try {
            switch (this.kind) {
                case 0: {
                    CardEventActivity cardEventActivity = (CardEventActivity) this.target;
                    CardEventInfo cardEventInfo = (CardEventInfo) this.argument;
                    Intrinsics.f(cardEventActivity, "this$0");
                    Intrinsics.f(cardEventInfo, "$eventInfo");
                    // If the view field is null, the branch ends in a throw and nothing is posted.
                    View view = cardEventActivity.tvPrice;
                    if (view == null) {
                        Intrinsics.n("tvPrice");
                        throw null;
                    }
                    // Does not change the price view itself. It posts an IndexedRunnable with
                    // selector 25 to tvPrice's message queue, so that work runs later on the
                    // view's UI thread.
                    view.post(new IndexedRunnable(25, cardEventActivity, cardEventInfo));
                    return;
                }
                case 1: {
                    PaintingTaskActivity paintingTaskActivity = (PaintingTaskActivity) this.target;
                    Counter counter = (Counter) this.argument;
                    Intrinsics.f(paintingTaskActivity, "this$0");
                    Intrinsics.f(counter, "$progress");
                    View view2 = paintingTaskActivity.tvProgress;
                    if (view2 == null) {
                        Intrinsics.n("tvProgress");
                        throw null;
                    }
                    view2.setVisibility(View.VISIBLE);
                    // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. In landscape the label
                    // moves along the bar's height; otherwise it moves along the bar's width.
                    if (paintingTaskActivity.getResources().getConfiguration().orientation == 2) {
                        View view3 = paintingTaskActivity.progressBar;
                        if (view3 == null) {
                            Intrinsics.n("progressBar");
                            throw null;
                        }
                        // The bar height is scaled by counter.count as a percentage, then halved,
                        // and half the label's height is subtracted (integer division). Example:
                        // height 400, count 50 gives 200, then 100; a label 40 tall gives 100 - 20
                        // = 80.
                        float height = ((float) view3.getHeight() * counter.count) / 100;
                        float f = 2;
                        float f2 = height / f;
                        View view4 = paintingTaskActivity.tvProgress;
                        if (view4 == null) {
                            Intrinsics.n("tvProgress");
                            throw null;
                        }
                        float height2 = f2 - (view4.getHeight() / 2);
                        View view5 = paintingTaskActivity.tvProgress;
                        if (view5 == null) {
                            Intrinsics.n("tvProgress");
                            throw null;
                        }
                        // The offset is negated, so the label moves up, and it is clamped at zero
                        // first. Example: height 400 and count 10 gives 20 - 20 = 0, so the label
                        // stays where it is.
                        view5.setTranslationY(-Math.max(0.0F, height2));
                        return;
                    }
                    View view6 = paintingTaskActivity.progressBar;
                    if (view6 == null) {
                        Intrinsics.n("progressBar");
                        throw null;
                    }
                    // Worked horizontal case: width 600 and count 30 give 180, halved to 90. A
                    // label 100 wide gives 90 - 50 = 40, so translationX is 40. Any result below
                    // zero is clamped to 0.
                    float width = ((float) view6.getWidth() * counter.count) / 100;
                    float f3 = 2;
                    float f4 = width / f3;
                    View view7 = paintingTaskActivity.tvProgress;
                    if (view7 == null) {
                        Intrinsics.n("tvProgress");
                        throw null;
                    }
                    float width2 = f4 - (view7.getWidth() / 2);
                    View view8 = paintingTaskActivity.tvProgress;
                    if (view8 == null) {
                        Intrinsics.n("tvProgress");
                        throw null;
                    }
                    view8.setTranslationX(Math.max(0.0F, width2));
                    return;
                }
                case 2: {
                    DiscoverFragment discoverFragment = (DiscoverFragment) this.target;
                    List<? extends PaintingTaskBrief> list = (List) this.argument;
                    Intrinsics.f(discoverFragment, "this$0");
                    int defaultIndex = DiscoverFragment.$stable;
                    ExhibitionAdapter exhibitionAdapter = discoverFragment.getExhibitionAdapter();
                    ArrayList itemList = null;
                    // A null list is passed to setList as null. Otherwise each brief is wrapped in
                    // an ItemExhibitionInfo in list order, and an empty list gives an empty
                    // ArrayList, not null.
                    if (list != null) {
                        ArrayList items = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
                        for (PaintingTaskBrief paintingTaskBrief : list) {
                            items.add(new ItemExhibitionInfo(paintingTaskBrief));
                        }
                        itemList = items;
                    }
                    exhibitionAdapter.setList(itemList);
                    DiscoverLayoutBinding fragmentBinding = discoverFragment.binding;
                    if (fragmentBinding == null) {
                        Intrinsics.n("binding");
                        throw null;
                    }
                    // The default position, visibility and updateProgress are applied only after
                    // the adapter has its new list, in that order.
                    fragmentBinding.rvExhibition.setDefaultPosition(1);
                    DiscoverLayoutBinding fragmentBinding2 = discoverFragment.binding;
                    if (fragmentBinding2 == null) {
                        Intrinsics.n("binding");
                        throw null;
                    }
                    View recyclerView = fragmentBinding2.rvExhibition;
                    Intrinsics.e(recyclerView, "binding.rvExhibition");
                    recyclerView.setVisibility(View.VISIBLE);
                    DiscoverFragment.updateProgress(discoverFragment);
                    return;
                }
                case 3: {
                    JobParameters jobParameters = (JobParameters) this.target;
                    SavedGamesJobService savedGamesJobService = (SavedGamesJobService) this.argument;
                    int i = SavedGamesJobService.JOB_ID;
                    Intrinsics.f(jobParameters, "$params");
                    Intrinsics.f(savedGamesJobService, "this$0");
                    // Bundle.getString returns null when "extra_type" is absent. That value is
                    // passed on as the task's type string.
                    String string = ((BaseBundle) jobParameters.getExtras()).getString("extra_type");
                    Context applicationContext = savedGamesJobService.getApplicationContext();
                    Intrinsics.e(applicationContext, "applicationContext");
                    // The store and the task are both built from the application context rather
                    // than the service, so they do not hold on to the service instance.
                    GameDataStore gameDataStore = new GameDataStore(applicationContext);
                    Context applicationContext2 = savedGamesJobService.getApplicationContext();
                    Intrinsics.e(applicationContext2, "applicationContext");
                    Intrinsics.c(string);
                    TaskScheduler scheduler = TaskScheduler.INSTANCE;
                    SavedGameTask savedGameTask = new SavedGameTask(applicationContext2, string, gameDataStore);
                    scheduler.getClass();
                    TaskScheduler.schedule(applicationContext2, savedGameTask);
                    return;
                }
                case 4:
                    // Cases 4 to 10 pass target and argument unchanged to Smaato SDK static
                    // helpers. The casts fix which pair of types each case accepts.
                    IntentLauncher.a((IntentLauncher) this.target, (Intent) this.argument);
                    return;
                case 5:
                    SmaatoSdkRepository.n((SmaatoSdkRepository) this.target, (Consumer) this.argument);
                    return;
                case 6:
                    SmaatoSdkRepository.h((Consumer) this.target, (Exception) this.argument);
                    return;
                case 7:
                    SmaatoSdkRepository.g((Consumer) this.target, (AdResponse) this.argument);
                    return;
                case 8:
                    Intents.a((Context) this.target, (Intent) this.argument);
                    return;
                case 9:
                    Threads.c((Runnable) this.target, (AtomicBoolean) this.argument);
                    return;
                case 10:
                    VastBeaconTracker.a((VastBeaconTracker) this.target, (Set) this.argument);
                    return;
                case 11:
                    // Starts the download only if it is still registered as active, then releases it.
                    Download download = (Download) this.target;
                    FetchDownloadManager downloadManager = (FetchDownloadManager) this.argument;
                    Intrinsics.f(download, "$download");
                    Intrinsics.f(downloadManager, "this$0");
                    try {
                        // Renames the worker thread to namespace-id, for example "main-7". A
                        // failure to rename is ignored so the download still proceeds.
                        Thread.currentThread().setName(download.getNamespace() + "-" + download.getId());
                    } catch (Exception unused) {
                    }
                    try {
                        // The downloader is created before syncLock is taken, so creating it never
                        // blocks other callers of that lock.
                        Downloader downloader = downloadManager.createDownloader(download);
                        boolean shouldRun = true;
                        // The check and the registration happen together under syncLock. If the id
                        // has left activeDownloads, shouldRun becomes false and the downloader is
                        // not run.
                        synchronized (downloadManager.syncLock) {
                            if (!downloadManager.activeDownloads.containsKey(download.getId())) {
                                shouldRun = false;
                            } else {
                                downloader.setDelegate(new DownloaderDelegate(downloadManager.listener, downloadManager.config.downloadHandler, downloadManager.enabled, downloadManager.limit));
                                // Replaces this id's entry in activeDownloads with the new
                                // downloader. The store update nests its own lock inside syncLock,
                                // so syncLock is always taken first.
                                downloadManager.activeDownloads.put(download.getId(), downloader);
                                DownloaderStore downloaderStore = downloadManager.store;
                                int id = download.getId();
                                synchronized (downloaderStore.lock) {
                                    downloaderStore.values.put(Integer.valueOf(id), downloader);
                                }
                                downloadManager.logger.debug("DownloadManager starting download " + download);
                            }
                        }
                        if (shouldRun) {
                            // run() is called outside syncLock, so the lock is not held for the
                            // length of the download.
                            downloader.run();
                        }
                        downloadManager.removeDownload(download);
                        // queue.advance is reached only when creation and the run finish without
                        // an exception; the catch path skips it.
                        downloadManager.queue.advance();
                    } catch (Exception e2) {
                        // The exception is logged and not rethrown, so case 11 never passes a
                        // download failure to rethrow.
                        downloadManager.logger.error("DownloadManager failed to start download " + download, e2);
                    } finally {
                        // Runs on both paths, so the download is removed and the backoff-reset
                        // broadcast is sent whether or not an exception occurred.
                        downloadManager.removeDownload(download);
                        Intent intent = new Intent("com.tonyodev.fetch2.action.QUEUE_BACKOFF_RESET");
                        // setPackage limits the broadcast to this app's own package, and the
                        // namespace extra tells receivers which manager it came from.
                        intent.setPackage(downloadManager.context.getPackageName());
                        intent.putExtra("com.tonyodev.fetch2.extra.NAMESPACE", downloadManager.namespace);
                        downloadManager.context.sendBroadcast(intent);
                    }
                    return;
                case 12:
                    Func callback = (Func) this.target;
                    PairValue enqueuedPair = (PairValue) this.argument;
                    Intrinsics.f(enqueuedPair, "$enqueuedPair");
                    // A null callback is allowed and simply does nothing. Otherwise it receives
                    // only the pair's second value.
                    if (callback != null) {
                        callback.call(enqueuedPair.second);
                        return;
                    }
                    return;
                case 13:
                    ObserverRegistry registry = (ObserverRegistry) this.target;
                    Download download2 = (Download) this.argument;
                    Intrinsics.f(registry, "this$0");
                    Intrinsics.f(download2, "$download");
                    // Iteration holds registry.lock for its whole length, so every handle() call
                    // runs while the lock is held.
                    synchronized (registry.lock) {
                        Iterator it = registry.listeners.iterator();
                        // Listeners are handed the download in order until one returns true from
                        // handle(); the rest are then skipped.
                        while (it.hasNext() && !((DownloadObserver) it.next()).handle(download2)) {
                        }
                    }
                    return;
                case 14:
                    // Cases 14 to 17 pass both slots straight to static helpers of the Fetch,
                    // Unity Ads and Vungle types named in the casts.
                    FetchGroupInfo.b((List) this.target, (FetchGroupInfo) this.argument);
                    return;
                case 15:
                    CommonInitAwaitingGetHeaderBiddingToken.b((CommonInitAwaitingGetHeaderBiddingToken) this.target, (String) this.argument);
                    return;
                case 16:
                    BaseAdLoader$assetDownloadListener$1.b((BaseAdLoader) this.target, (DownloadRequest) this.argument);
                    return;
                case 17:
                    UnclosedAdDetector.b((UnclosedAdDetector) this.target, (String) this.argument);
                    return;
                case 18:
                    // Cases 18 to 23 call static methods that take the listener or callback as
                    // their first argument and the event object as the second.
                    AdValueReporter.Listener.onPaidEvent((AdValueReporter.Listener) this.target, (AdValue) this.argument);
                    return;
                case 19:
                    AdLoadHandler.Callback.onLoadFailed((AdLoadHandler.Callback) this.target, (LoadAdError) this.argument);
                    return;
                case 20:
                    AdLoadNotifier.Callback.onLoadFailed((AdLoadNotifier.Callback) this.target, (LoadAdError) this.argument);
                    return;
                case 21:
                    AdValueTracker.Listener.onPaidEvent((AdValueTracker.Listener) this.target, (AdValue) this.argument);
                    return;
                case 22:
                    AdLoadReporter.Callback.onLoadFailed((AdLoadReporter.Callback) this.target, (LoadAdError) this.argument);
                    return;
                case 23:
                    AnalyticsSender.Callback.onResult((AnalyticsSender.Callback) this.target, (io.bidmachine.analytics.tracker.network.e) this.argument);
                    return;
                case 24:
                    // Cases 24 to 28 and the default pass both slots to static helpers of the
                    // media library types named in the casts.
                    Util.e((com.google.common.util.concurrent.SettableFuture) this.target, (com.google.common.util.concurrent.ListenableFuture) this.argument);
                    return;
                case 25:
                    MediaSourceList.a.e((MediaSourceList.a) this.target, (Pair) this.argument);
                    return;
                case 26:
                    AudioRendererEventListener.EventDispatcher.c((AudioRendererEventListener.EventDispatcher) this.target, (DecoderCounters) this.argument);
                    return;
                case 27:
                    AudioRendererEventListener.EventDispatcher.i((AudioRendererEventListener.EventDispatcher) this.target, (String) this.argument);
                    return;
                case 28:
                    DownloadHelper.c((DownloadHelper) this.target, (DownloadHelper.Callback) this.argument);
                    return;
                default:
                    // Handles every kind outside 0 to 28, so an unexpected selector still casts to
                    // AdsMediaSource types. If the objects do not match, this throws
                    // ClassCastException.
                    AdsMediaSource.b((AdsMediaSource) this.target, (AdsMediaSource.c) this.argument);
                    return;
            }
        } catch (Throwable th2) {
            // rethrow never returns. The throw here is only there so the catch block satisfies
            // Java's flow rules.
            throw rethrow(th2);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the erased cast is never
        // checked. The original Throwable, checked or not, therefore propagates as is without a
        // throws clause on run().
        throw (T) thrown;
    }
}
