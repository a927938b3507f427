/*
 * Packs a mode and three captured objects into one callback that serves several listener
 * interfaces. For mode 2, call checks the current download list for a matching request and then
 * reuses, restarts or completes it, or enqueues it with a mode-4 dispatcher. For every other mode,
 * call takes an enqueue result and posts the error or success callback on the manager's handler.
 * invoke, get and accept forward the captured objects to an analytics listener, an ad factory and
 * a VAST parse step.
 */
package com.ixvonix.lib;

import kotlin.Unit;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.buildlight.VastTreeBuilder;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Request;

import io.bidmachine.NetworkAdUnit;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.media3.exoplayer.source.LoadEventInfo;
import io.bidmachine.media3.exoplayer.source.MediaLoadData;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.Iterator;
import java.util.List;

public final class CallbackDispatcher implements ListenerRegistry.Event, Func, NonNullConsumer, LazyValue, ListenerSet.Event {
    public final /* synthetic */ Object first;
    /**
     * Selects the branch in call and invoke, while get and accept ignore it.
     */
    public final /* synthetic */ int mode;
    public final /* synthetic */ Object second;
    public final /* synthetic */ Object third;

    @Override // com.ixvonix.lib.Func
    public final void call(Object obj) {
        int i = this.mode;
        boolean shouldStart = false;
        // In this branch first is the download manager, second and third are the error and success
        // callbacks, and obj is the result list.
        if (i != 2) {
            DownloadManager manager = (DownloadManager) this.first;
            Func errorCallback = (Func) this.second;
            Func successCallback = (Func) this.third;
            List list = (List) obj;
            KotlinChecks.checkNotNullParameter(manager, "this$0");
            KotlinChecks.checkNotNullParameter(list, "result");
            // An empty result list counts as an error. Otherwise only the first pair is examined,
            // and any error other than NONE goes to the error callback. Every outcome is posted to
            // the manager's handler, so the callbacks run on that handler's thread and not inline.
            if (!list.isEmpty()) {
                PairValue pairValue = (PairValue) CollectionUtils.first(list);
                if (pairValue.second != DownloadError.NONE) {
                    manager.handler.post(new DispatchRunnable6(12, errorCallback, pairValue));
                    return;
                } else {
                    manager.handler.post(new DelegatingRunnable(16, successCallback, pairValue));
                    return;
                }
            } else {
                manager.handler.post(new DispatchRunnable3(errorCallback, 0));
                return;
            }
        } else {
            Request request = (Request) this.first;
            DownloadHelper.DownloadListener listener = (DownloadHelper.DownloadListener) this.second;
            String taskId = (String) this.third;
            List downloadList = (List) obj;
            DownloadHelper helper = DownloadHelper.INSTANCE;
            KotlinChecks.checkNotNullParameter(request, "$request");
            KotlinChecks.checkNotNullParameter(listener, "$listener");
            KotlinChecks.checkNotNullParameter(taskId, "$taskId");
            KotlinChecks.checkNotNullParameter(downloadList, "downloadList");
            Log2.i(DownloadHelper.TAG, "getDownloads downloadList " + downloadList.size() + ' ');
            Iterator it = downloadList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    shouldStart = true;
                    break;
                }
                Download download = (Download) it.next();
                // A download counts as the same request only when its id, URL and file value all
                // match. The first match decides the outcome and ends the loop, and if nothing
                // matches the request is started.
                if (download.getId() == request.o && KotlinChecks.areEqual(download.getUrl(), request.m) && KotlinChecks.areEqual(download.e0(), request.n)) {
                    int ordinal = download.getStatus().ordinal();
                    // Ordinal 2, logged as DOWNLOADING, only gets the listener attached. Ordinal
                    // 4, logged as downloaded before, is removed from the queue and reported
                    // complete without restarting. Any other status is removed and restarted.
                    if (ordinal == 2) {
                        Log2.i(DownloadHelper.TAG, "Already in download queue and Status: DOWNLOADING, need to add listener");
                        DownloadHelper.registerListener(request, listener);
                        break;
                    } else if (ordinal != 4) {
                        Log2.i(DownloadHelper.TAG, "Already in download queue and Status: " + download.getStatus() + ". remove and restart");
                        DownloadHelper.fetch.remove(download.getId());
                        shouldStart = true;
                        break;
                    } else {
                        Log2.i(DownloadHelper.TAG, "onCompleted id: " + download.getId() + ", downloaded before");
                        DownloadHelper.fetch.remove(download.getId());
                        listener.onCompleted(taskId);
                        break;
                    }
                }
            }
            if (shouldStart) {
                StringBuilder sb = new StringBuilder("Start downloading request.id = ");
                sb.append(request.o);
                sb.append(", taskId ");
                sb.append(taskId);
                Log2.i(DownloadHelper.TAG, sb.toString());
                // The listener is registered before the enqueue is posted. The single request is
                // wrapped in a list and posted to the fetch executor while holding its lock, and a
                // mode-4 dispatcher receives the result through the other branch of call.
                DownloadHelper.registerListener(request, listener);
                DownloadManager fetch = DownloadHelper.fetch;
                CallbackAdapter2 requestCallback = new CallbackAdapter2(9, request, taskId);
                ErrorCallback errorCallback = new ErrorCallback(16);
                fetch.getClass();
                List requests = CoroutineHelpers.listOfSingle(request);
                CallbackDispatcher dispatcher = new CallbackDispatcher(4, fetch, errorCallback, requestCallback);
                synchronized (fetch.lock) {
                    fetch.executor.post(new EnqueueTask(fetch, errorCallback, dispatcher, requests));
                }
                return;
            }
            return;
        }
    }

    @Override // io.bidmachine.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Mode 0 only checks that the listener is non-null and sends it nothing. Any other mode
        // passes the captured event time, load info and media data, with the listener, to the
        // collector.
        switch (this.mode) {
            case 0:
                ((PlaybackListener) obj).getClass();
                return;
            default:
                DefaultAnalyticsCollector.g((AnalyticsListener.EventTime) this.first, (LoadEventInfo) this.second, (MediaLoadData) this.third, (AnalyticsListener) obj);
                return;
        }
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public final Object get() {
        // Builds the ad on demand from the captured factory, ad unit and internal ad, without
        // consulting mode.
        return GamDynamicAdFactory.createAd((GamDynamicAdFactory) this.first, (NetworkAdUnit) this.second, (InternalAd) this.third);
    }

    public /* synthetic */ CallbackDispatcher(int i, Object obj, Object obj2, Object obj3) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public final void accept(Object obj) {
        // Passes the captured builder, consumer and logger, together with the parse result, to
        // VastTreeBuilder.b.
        VastTreeBuilder.b((VastTreeBuilder) this.first, (NonNullConsumer) this.second, (Logger) this.third, (ParseResult) obj);
    }
}
