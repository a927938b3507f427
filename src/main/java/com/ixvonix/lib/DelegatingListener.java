/*
 * Packs many unrelated callback interfaces into one class: each instance holds a target object and
 * an int variant, the interface method that is called decides how target is cast, and apply, run,
 * invoke and get also switch on variant to pick a branch. Whoever builds an instance must pair the
 * target type with the method and variant that will fire, because a mismatch only shows up as a
 * ClassCastException at call time. Branches cover a gzip JSON upload over HTTP, SQLite bookkeeping
 * and cursor grouping for stored events, scroll and refresh handling in screens, cloud-message
 * handling, ad close-button obstruction registration and media listener dispatch.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.amazon.device.ads.DTBAdMRAIDController;
import com.amazon.device.ads.DTBAdView;
import com.amazon.device.ads.DTBMRAIDCloseButtonListener;
import com.amazon.device.ads.DtbOmSdkSessionManager;
import com.google.ads.mediation.unity.UnityMediationAdapter;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose;
import com.mobilefuse.sdk.MobileFuseBannerAd;
import com.mobilefuse.sdk.internal.AdRefresher;
import com.norsalix.art.activity.AddWidgetActivity;
import com.norsalix.art.activity.ModuleEventFinishActivity;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.fragment.GroupedDailyListFragment;
import com.norsalix.art.database.AppDatabase;
import com.norsalix.art.model.Group;
import com.norsalix.art.model.ModuleEvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smaato.sdk.core.network.ConnectionStatusWatcher;
import com.smaato.sdk.core.network.NetworkStateMonitor;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.vungle.ads.NativeAd;
import com.vungle.ads.internal.ImpressionTracker;

import io.bidmachine.analytics.utils.Consumer;
import io.bidmachine.media3.common.MediaMetadata;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.utils.lazy.LazyValue;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.ref.Reference;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

// Shared callback object; the work it does is chosen by variant.
public final class DelegatingListener implements DTBMRAIDCloseButtonListener, androidx.arch.core.util.Function, com.applovin.impl.sdk.c.b, IUnityAdsTokenListener, EventStore.DatabaseFunction, ActionRegistry.Listener, HandlerSource, Deferred.Handler, Continuation,OnSuccessListener, AdRefresher.Listener,NestedScrollView.OnScrollChangeListener, ChainedAction, PullRefreshListener, SwipeRefreshLayout.OnRefreshListener, ConnectionStatusWatcher.Callback, ImpressionTracker.ImpressionListener, LazyValue, Consumer, ListenerSet.Event {

    /**
     * Read only by apply, run, invoke and get; every other callback method ignores it, so any
     * variant value reaches the same code there.
     */
    public final int variant;
    /**
     * Object the running branch casts and acts on; it is never checked before the cast.
     */
    public final Object target;

    public DelegatingListener(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    /**
     * Logs the reward-show event once per activity instance, when the user scrolls near the bottom
     * of the content.
     */
    @Override
    public final void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        AddWidgetActivity activity = (AddWidgetActivity) target;
        // Remaining scroll distance is child height minus viewport height minus scrollY: for
        // example a 3000px child in a 1000px view at scrollY 1700 leaves 300px, which passes when
        // 150dp converts to 300px or more; the rewardShowLogged flag stops repeat logging on later
        // scroll events.
        if (scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight() - scrollY <= kotlin.math.MathKt.roundToInt(DimensionUtils.dpToPx(150.0F)) && !activity.rewardShowLogged) {
            AnalyticsTracker.logEvent("AddWidget_Reward_Show");
            activity.rewardShowLogged = true;
        }
    }

    /**
     * Any throwable from a branch, including the checked IOException of the network branch, is
     * rethrown unchanged through sneakyThrow, since Function.apply declares no checked exceptions.
     */
    @Override
    public final Object apply(Object obj) {
        try {
            switch (this.variant) {
                case 1:
                    return com.applovin.impl.sdk.ad.b.C(((Function)this.target), (com.applovin.impl.tl)obj);
                // Sends one upload request and maps the result to a Response holding a status
                // code, an optional redirect URL and a wait time in milliseconds.
                case 4: {
                    CctTransportBackend result = (CctTransportBackend)this.target;
                    CctTransportBackend.Request requestMetadata = (CctTransportBackend.Request)obj;
                    URL aUrl = requestMetadata.url;
                    {
                        String string = "CctTransportBackend";
                        String tag = Logging.getTag(string);
                        if (Log.isLoggable(tag, 4)) {
                            Log.i(tag, String.format("Making request to: %s", aUrl));
                        }
                    }
                    // Failures from openConnection here and from getResponseCode below are outside
                    // the inner catches, so they escape through the outer catch instead of
                    // becoming a 400 or 500 response.
                    HttpURLConnection connection = (HttpURLConnection)requestMetadata.url.openConnection();
                    {
                        connection.setConnectTimeout(30000);
                        // Connect timeout is a fixed 30000 ms, while the read timeout comes from
                        // the backend instance.
                        connection.setReadTimeout(result.readTimeout);
                        connection.setDoOutput(true);
                        // Redirects are not followed automatically, so 301, 302 and 307 reach the
                        // checks below and are handed back to the caller with their Location URL.
                        connection.setInstanceFollowRedirects(false);
                        connection.setRequestMethod("POST");
                        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.3.0"));
                        // The request body is gzip-compressed JSON; Accept-Encoding asks for a
                        // gzip reply, which is decoded only if the reply says so.
                        connection.setRequestProperty("Content-Encoding", "gzip");
                        connection.setRequestProperty("Content-Type", "application/json");
                        connection.setRequestProperty("Accept-Encoding", "gzip");
                        String string2 = requestMetadata.apiKey;
                        // The API key header is sent only when the request carries a key.
                        if (string2 != null) {
                            connection.setRequestProperty("X-Goog-Api-Key", string2);
                        }
                    }
                    // Resources close in reverse order, so the gzip stream is closed before the
                    // raw output stream and the request is sent before the response code is read.
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream gzipStream = new GZIPOutputStream(outputStream)) {
                        result.dataEncoder.encode(requestMetadata.requestBody, new BufferedWriter(new OutputStreamWriter(gzipStream)));
                    }
                    catch (ConnectException | UnknownHostException iOException) {
                        Logging.logError("CctTransportBackend", "Couldn't open connection, returning with 500", iOException);
                        return new CctTransportBackend.Response(500, null, 0L);
                    }
                    catch (EncodingException | IOException iOException) {
                        Logging.logError("CctTransportBackend", "Couldn't encode request, returning with 400", iOException);
                        return new CctTransportBackend.Response(400, null, 0L);
                    }
                    int responseCode = connection.getResponseCode();
                    String string = "CctTransportBackend";
                    {
                        String tag = Logging.getTag(string);
                        if (Log.isLoggable(tag, 4)) {
                            Log.i(tag, String.format("Status Code: %d", responseCode));
                        }
                    }
                    Logging.logf("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
                    Logging.logf("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
                    // Redirect replies carry the Location header as the new URL and a wait of 0.
                    if (responseCode == 302) return new CctTransportBackend.Response(responseCode, new URL(connection.getHeaderField("Location")), 0L);
                    if (responseCode == 301) return new CctTransportBackend.Response(responseCode, new URL(connection.getHeaderField("Location")), 0L);
                    if (responseCode == 307) return new CctTransportBackend.Response(responseCode, new URL(connection.getHeaderField("Location")), 0L);
                    // Any other non-200 status is passed back with no URL and a wait of 0.
                    if (responseCode != 200) {
                        return new CctTransportBackend.Response(responseCode, null, 0L);
                    }
                    try (InputStream inputStream = connection.getInputStream();
                         InputStream reader = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                        // The wait time is the nextRequestWaitMillis field of the parsed JSON
                        // body.
                        return new CctTransportBackend.Response(responseCode, null, JsonParser.parse(new BufferedReader(new InputStreamReader(reader))).nextRequestWaitMillis);
                    }
                }
                // Runs on an open database: clears the dropped-event table and stores the time of
                // the last metrics upload.
                case 5: {
                    EventStore metricsStore = (EventStore)this.target;
                    SQLiteDatabase sQLiteDatabase = (SQLiteDatabase)obj;
                    sQLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The value is a long from getTime(), so it is appended to the SQL text
                    // directly instead of being bound as a parameter.
                    sQLiteDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + metricsStore.lastMetricsUpload.getTime()).execute();
                    return null;
                }
                // Groups cursor rows into the target map, keyed by the long in column 0, with
                // columns 1 and 2 forming each entry: rows (7,a,b), (7,c,d), (9,e,f) give 7 mapped
                // to two entries and 9 to one.
                default: {
                    Map map = (Map)this.target;
                    Cursor cursor = (Cursor)obj;
                    while (cursor.moveToNext()) {
                        long l = cursor.getLong(0);
                        Set set = (Set)map.get((Object)l);
                        // The first row for a key creates that key's set; later rows with the same
                        // key add to it.
                        if (set == null) {
                            set = new HashSet();
                            map.put((Object)l, (Object)set);
                        }
                        set.add(new EventStore.Entry(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void registerHandler(EventHandler handler) {
        // Locking on the holder keeps the placeholder check and the registration atomic with
        // respect to other threads that lock on the same holder.
        DeferredHandlerSource handlerSource = (DeferredHandlerSource)this.target;
        synchronized (handlerSource) {
            // Handlers registered before the real source exists are kept for later.
            if (handlerSource.source instanceof PlaceholderHandlerSource) {
                handlerSource.pendingHandlers.add(handler);
            }
            // The handler is registered on the current source in both cases, so a placeholder
            // source receives it as well as the pending list.
            handlerSource.source.registerHandler(handler);
        }
    }

    @Override
    public final void handle(ValueProvider deferred) {
        CrashlyticsHolder holder = (CrashlyticsHolder)this.target;
        CrashLogger.DEFAULT.debug("Crashlytics native component now available.", null);
        // Stores whatever the deferred provider yields once it becomes available; this runs when
        // the deferred value resolves, not at registration.
        holder.nativeComponent.set((NativeComponent) deferred.get());
    }

    @Override
    public final void onSmartRefresh(SmartRefreshLayout smartRefreshLayout) {
        LibraryTaskFragment libraryTaskFragment = (LibraryTaskFragment)this.target;
        FragmentActivity activity = libraryTaskFragment.getActivity();
        // A fragment with no host activity skips the refresh, since the repository call needs the
        // activity.
        if (activity != null) {
            ((LibraryRepository) LibraryRepositoryProvider.lazyRepository.getValue()).refresh(activity, true, false);
        }
    }

    @Override
    public final void onRefresh() {
        GroupedDailyListFragment fragment = (GroupedDailyListFragment)this.target;
        // The flag is set before load starts, so code that reacts to the load can tell the refresh
        // came from the user.
        fragment.refreshRequested = true;
        DailyListModel model = fragment.model;
        model.load(false);
        AnalyticsTracker.logEvent("NoData_Refresh_onCreate");
    }

    @Override
    public final void onSuccess(Object object) {
        FirebaseMessaging messaging =  ((FirebaseMessaging)this.target);
        CloudMessage cloudMessage = (CloudMessage)object;
        // A null message is ignored; otherwise its intent is handled and then proxied notification
        // data is requested.
        if (cloudMessage != null) {
            CloudMessageHandler.handleIntent(cloudMessage.getIntent());
            // The nested listener runs on executor messaging.g and, because onSuccess ignores
            // variant, lands in this same method with its result cast to CloudMessage.
            messaging.d.c
                    .getProxiedNotificationData()
                    .addOnSuccessListener(messaging.g, (new DelegatingListener(messaging, 13)));
        }
    }

    @Override
    public final Object then(Task task) throws Exception {
        // Ignores the previous task and returns the task made by the target Callable; an exception
        // from call fails the continuation.
        return (Task) ((Callable)this.target).call();
    }

    @Override
    public final void useCustomButtonUpdated() {
        ApsInterstitialActivity activity = (ApsInterstitialActivity)this.target;
        // The close indicator is updated on the main thread by a posted runnable, so it may run
        // after the obstruction code below.
        new Handler(Looper.getMainLooper()).post(activity::updateCloseIndicator);
        try {
            if (!activity.c()) {
                Reference adViewReference = activity.c;
                // Each link from reference to view to controller to session manager may be null,
                // and any null ends the work quietly; a cleared reference returns null from get.
                if (adViewReference != null) {
                    DTBAdView view = (DTBAdView) adViewReference.get();
                    if (view != null) {
                        DTBAdMRAIDController controller = view.getController();
                        if (controller != null) {
                            DtbOmSdkSessionManager dtbOmSdkSessionManager = controller.getDtbOmSdkSessionManager();
                            if (dtbOmSdkSessionManager != null) {
                                dtbOmSdkSessionManager.addFriendlyObstruction(activity.findViewById(ViewIds.mraid_close_indicator),
                                        FriendlyObstructionPurpose.CLOSE_AD);
                            }
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            ApsLogger.log(1, 1, " OMSDK : Unable to add close icon as friendly obstruction on geometry change", e);
        }
    }

    @Override
    public final void run(ActionChain.Callback callback) {
        switch (this.variant) {
            // Saves the finished-group indices of the current event and then lets the action chain
            // continue.
            case 16: {
                ModuleEventFinishActivity activity = (ModuleEventFinishActivity)this.target;
                ModuleEventFinishModel model = activity.model;
                // Stored indices and the 0-based positions of finished groups in the loaded event
                // are merged into one set: stored {0} and groups [finished, open, finished] give
                // {0, 2}.
                Set set = CollectionUtils.toMutableSet(ModuleEventProgressStore.getFinishedGroupIndices(model.eventId));
                PagedResult loadResult = (PagedResult) ((MutableLiveData) model.eventLiveData.getValue()).getValue();
                if (loadResult != null) {
                    ModuleEvent event = (ModuleEvent) loadResult.data;
                    if (event != null) {
                        Iterable groupList = event.getGroupList();
                        if (groupList != null) {
                            int index = 0;
                            for (Object group : groupList) {
                                if (((Group) group).isFinished()) {
                                    set.add(index);
                                }
                                index++;
                            }
                        }
                    }
                }
                String eventId = model.eventId;
                AppDatabase.Companion database = AppDatabase.Companion;
                ModuleEventProgress progress = ((ModuleEventProgressDao) database.getInstance().moduleEventProgressDao()).findById(eventId);
                // Only an existing progress row is updated; with no row nothing is saved, though
                // the chain still proceeds.
                if (progress != null) {
                    progress.finishedGroups = CollectionUtils.joinToString(set, null, null, null, null, 63);
                    ((ModuleEventProgressDao) database.getInstance().moduleEventProgressDao()).update(progress);
                }
                // Each case calls proceed last, so the next action starts only after this case's
                // work is done.
                callback.proceed();
                break;
            }
            case 17: {
                PaintingTaskActivity activity = (PaintingTaskActivity)this.target;
                PaintingTaskHelper taskHelper = activity.taskHelper;
                // The helper may be null; the chain proceeds either way.
                if (taskHelper != null) {
                    taskHelper.detach(activity);
                }
                callback.proceed();
                break;
            }
            default:
                // Any other variant passes the callback on, so whether the chain continues is up
                // to handleAction.
                DimensionUtils.handleAction((Context)this.target, callback);
        }
    }

    /**
     * Delivers one event to one listener; each variant picks which callback is made.
     */
    @Override
    public final void invoke(Object object) {
        switch (this.variant) {
            case 7: {
                MediaPlayerImpl.InternalListener listener = (MediaPlayerImpl.InternalListener)this.target;
                ((MediaPlayer.Listener)object).onMediaMetadataChanged(listener.this$0.mediaMetadata);
                break;
            }
            case 8: {
                ((MediaPlayer.Listener)object).onCues((SubtitleCues)this.target);
                break;
            }
            case 9: {
                // No listener callback for this event.
                break;
            }
            default:
                // Here target holds the metadata, and the listener is passed to the player's
                // static helper.
                SimpleBasePlayer.o((MediaMetadata)this.target, (Player.Listener)object);
        }
    }

    @Override
    public final void a(com.applovin.impl.sdk.c.a aVar) {
        // Forwards the event to a static method together with the target.
        com.applovin.impl.sdk.d.d((com.applovin.impl.sdk.d)this.target, aVar);
    }

    @Override
    public final void accept(Object object) {
        // Passes the target and the consumed value to a static method.
        io.bidmachine.analytics.service.imp.m.a.g((io.bidmachine.analytics.service.imp.m.a.a_2)this.target,
                (io.bidmachine.analytics.service.imp.m.a.b)object);
    }

    /**
     * Produces the lazy value on request; variants 24 to 26 map or compute from the target, and
     * any other variant computes from a ValueFactory.Source.
     */
    @Override
    public final Object get() {
        switch (this.variant) {
            case 24:
                return RenderingMapper.forTaskName((Rendering.Phase.Event.Task.TaskName)this.target);
            case 25:
                return AnchorResolver.resolve((Rendering.Phase.ViewComponent.Layout.Constraint.Anchor)this.target);
            case 26:
                return io.bidmachine.ads.networks.gam_dynamic.a.a((io.bidmachine.ads.networks.gam_dynamic.a)this.target);
            default:
                return ValueFactory.Source.compute((ValueFactory.Source)this.target);
        }
    }

    @Override
    public final void onAdRefresh() {
        // Each of the following callbacks hands its target, plus any argument, to a static method
        // of the target's class.
        MobileFuseBannerAd.b((MobileFuseBannerAd)this.target);
    }

    @Override
    public final void onConnectionStateChanged() {
        NetworkStateMonitor.c((NetworkStateMonitor)this.target);
    }

    @Override
    public final void onImpression(View view) {
        NativeAd.c((NativeAd)this.target, view);
    }

    @Override
    public final void onUnityAdsTokenReady(String string) {
        // The token string, which may be null, is passed on as given along with the signal
        // callbacks.
        UnityMediationAdapter.a((SignalCallbacks)this.target, string);
    }

    // Rethrows the throwable unchanged, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no runtime check occurs and checked exceptions
        // pass without a throws clause; the method never returns, and its RuntimeException return
        // type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
