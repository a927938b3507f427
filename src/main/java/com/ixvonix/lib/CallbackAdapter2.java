/*
 * Packs a kind code and two captured objects into one object that implements many callback
 * interfaces. That lets a single class serve as a database function, a track candidate factory,
 * download and billing callbacks, an Rx completable source, player listener events, VAST parse
 * consumers, lazy values and a Moloco init listener. Each interface method casts primary and
 * secondary to the types it needs; methods with several uses switch on kind, and the rest ignore
 * it. Whoever creates an instance must match kind and both objects to the interface it will be
 * called through, or a ClassCastException follows. All three fields are final and set only in the
 * constructor.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapters.MolocoMediationAdapter;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;
import com.moloco.sdk.publisher.MolocoInitStatus;
import com.moloco.sdk.publisher.MolocoInitializationListener;
import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.activity.fragment.RankingFragment;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.SaveGameAchievementData;
import com.norsalix.art.model.SaveGameAdTicketData;
import com.norsalix.art.model.SaveGameBaseData;
import com.norsalix.art.model.SaveGameDeviceInfo;
import com.norsalix.art.model.SaveGameDiamondData;
import com.norsalix.art.model.SaveGameExecuteData;
import com.norsalix.art.model.SaveGameGiftData;
import com.norsalix.art.model.SaveGameHintData;
import com.norsalix.art.model.SaveGameMyWorkData;
import com.norsalix.art.model.SaveGameResourceData;
import com.norsalix.art.model.SaveGameSettingsData;
import com.norsalix.art.model.SaveGameSharedPreferenceData;
import com.norsalix.art.model.SaveGameUnlockTaskData;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.fi.NonNullConsumerUtils;
import com.smaato.sdk.video.vast.buildlight.VastResult;
import com.smaato.sdk.video.vast.buildlight.VastTreeBuilder;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.parser.CreativeParser;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.tonyodev.fetch2.Request;

import io.bidmachine.AdRequest;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.media3.common.PlaybackException;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.DecoderCounters;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.lazy.LazyValue;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import java.util.AbstractCollection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

/**
 * Instances carry no logic of their own beyond the casts and dispatch; the behaviour comes from
 * the static helpers and objects each method forwards to.
 */
public final class CallbackAdapter2 implements MolocoInitializationListener, GuardedWork, EventStore.DatabaseFunction, com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent, com.google.android.exoplayer2.util.ListenerSet.Event, MediaTrackSelector.TrackCandidate.Factory, Func, CompletableOnSubscribe, PurchasesQueryListener, NonNullConsumer, LazyValue, ListenerSet.Event {
    /**
     * Chooses the branch in subscribe, invoke(Object), accept and get; a value matching no case
     * falls to that switch's default branch, so an unexpected kind is not rejected but is treated
     * as the default use.
     */
    public final int kind;
    /**
     * First captured value; its runtime type depends on which interface method runs and, in the
     * switching methods, on kind.
     */
    public final Object primary;
    /**
     * Second captured value, cast per use just like primary, so the pair must always be created
     * together for the same use.
     */
    public final Object secondary;

    public CallbackAdapter2(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Reports whether any event row exists for the upload target in secondary: it looks up the
     * target's context id through the passed database, then runs an existence query and lets
     * CursorHandler(7) turn the cursor into the Boolean result.
     */
    @Override // com.ixvonix.lib.EventStore.DatabaseFunction
    public final Object apply(Object obj) {
        EventStore eventDatabase = (EventStore) this.primary;
        UploadTarget eventContext = (UploadTarget) this.secondary;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        Long contextId = EventStore.getContextId(sQLiteDatabase, eventContext);
        // A target with no stored context id can have no events tied to it, so FALSE is returned
        // without running the query.
        if (contextId == null) {
            return Boolean.FALSE;
        }
        // LIMIT 1 stops the scan at the first matching row, since only existence matters and not
        // the count.
        return (Boolean) EventStore.withCursor(eventDatabase.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}), new CursorHandler(7));
    }

    /**
     * Builds one text track candidate per track in the group, pairing track i with
     * formatSupports[i] and passing the string from secondary to each. formatSupports needs at
     * least trackGroup.length entries or indexing throws; for a group of three tracks, indexes 0
     * to 2 are read. An empty group gives an empty list.
     */
    @Override // com.ixvonix.lib.MediaTrackSelector.TrackCandidate.Factory
    public final ImmutableList create(int rendererIndex, MediaTrackGroup trackGroup, int[] formatSupports) {
        MediaTrackSelector.SelectionParameters parameters = (MediaTrackSelector.SelectionParameters) this.primary;
        String str = (String) this.secondary;
        Ordering<Integer> ordering = MediaTrackSelector.FORMAT_VALUE_ORDER;
        ImmutableList.Builder builder = ImmutableList.builder();
        for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
            builder.add(new MediaTrackSelector.TextTrackCandidate(rendererIndex, trackGroup, trackIndex, parameters, formatSupports[trackIndex], str));
        }
        return builder.build();
    }

    /**
     * Runs once a download request is enqueued: it stores the task id from secondary in
     * DownloadHelper.taskIds under the captured request's o field, then logs the o field of the
     * request passed in. Both captured values and the argument go through NullChecks before use.
     */
    @Override // com.ixvonix.lib.Func
    public final void call(Object obj) {
        Request request = (Request) this.primary;
        String str = (String) this.secondary;
        Request request2 = (Request) obj;
        DownloadHelper downloadTaskManager = DownloadHelper.INSTANCE;
        NullChecks.checkNotNull(request, "$request");
        NullChecks.checkNotNull(str, "$taskId");
        NullChecks.checkNotNull(request2, "it");
        DownloadHelper.taskIds.put(request.o, str);
        Log2.i(DownloadHelper.TAG, "enqueue id: " + request2.o);
    }

    /**
     * Runs after the listener set finishes an iteration: each listener receives the player from
     * secondary plus an Events object built from the iteration's flags and the collector's
     * eventTimes.
     */
    @Override // com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet eventFlags) {
        AnalyticsCollector analyticsCollector = (AnalyticsCollector) this.primary;
        com.google.android.exoplayer2.Player appPlayer = (com.google.android.exoplayer2.Player) this.secondary;
        ((com.google.android.exoplayer2.analytics.AnalyticsListener) obj).onEvents(appPlayer, new com.google.android.exoplayer2.analytics.AnalyticsListener.Events(eventFlags, analyticsCollector.eventTimes));
    }

    /**
     * Merges one purchase query's results into the shared HashSet from primary, which drops
     * duplicates by equals, then counts the latch from secondary down once. A thread awaiting that
     * latch resumes only after the count reaches zero, so any waiter sees the merged set.
     */
    @Override // com.ixvonix.lib.PurchasesQueryListener
    public final void onPurchasesResult(com.android.billingclient.api.a result, List list) {
        AbstractCollection abstractCollection = (HashSet) this.primary;
        CountDownLatch countDownLatch = (CountDownLatch) this.secondary;
        Log.d("BillingRepository", "queryPurchasesAsync INAPP results: " + list.size() + " (" + result.a + '/' + result.b + ')');
        abstractCollection.addAll(list);
        countDownLatch.countDown();
    }

    /**
     * Passes the iterable of events in secondary to the uploader's event store for processing and
     * returns null, since the work yields no result.
     */
    @Override // com.ixvonix.lib.GuardedWork
    public final Object execute() {
        EventUploader eventUploader = (EventUploader) this.primary;
        Iterable iterable = (Iterable) this.secondary;
        eventUploader.eventStore.processEvents(iterable);
        return null;
    }

    /**
     * Kinds 7 and 8 unlock a painting task with "diamond" from a detail activity or a ranking
     * fragment, then complete; every other kind reads local save data named by a type string and
     * saves it.
     */
    @Override // io.reactivex.CompletableOnSubscribe
    public final void subscribe(CompletableEmitter emitter) {
        String str;
        switch (this.kind) {
            case 7:
                ModuleDetailActivity moduleDetailActivity = (ModuleDetailActivity) this.primary;
                PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief) this.secondary;
                List<AdPlacement> list = ModuleDetailActivity.AD_LOCATION_UNLOCK;
                NullChecks.checkNotNull(moduleDetailActivity, "this$0");
                NullChecks.checkNotNull(paintingTaskBrief, "$task");
                // The emitter completes only after the unlock; when the view model field is null,
                // throwUninitialized is called, and the following throw null ends the method
                // whatever that call does.
                if (moduleDetailActivity.subscribeViewModel != null) {
                    TaskUnlocker.unlock(paintingTaskBrief.getId(), "diamond");
                    emitter.onComplete();
                    return;
                }
                NullChecks.throwUninitialized("unlockTaskViewModel");
                throw null;
            case 8:
                str = "diamond";
                RankingFragment rankingFragment = (RankingFragment) this.primary;
                PaintingTaskBrief paintingTaskBrief2 = (PaintingTaskBrief) this.secondary;
                NullChecks.checkNotNull(rankingFragment, "this$0");
                NullChecks.checkNotNull(paintingTaskBrief2, "$task");
                if (rankingFragment.unlockTaskViewModel != null) {
                    TaskUnlocker.unlock(paintingTaskBrief2.getId(), str);
                    emitter.onComplete();
                    return;
                }
                NullChecks.throwUninitialized("unlockTaskViewModel");
                throw null;
            // Any kind other than 7 or 8 lands here, so the captured objects must then be a
            // Context and a type string.
            default:
                Context context = (Context) this.primary;
                String type = (String) this.secondary;
                NullChecks.checkNotNull(context, "$context");
                NullChecks.checkNotNull(type, "$type");
                SaveGameManager saveGameManager = SaveGameManager.INSTANCE;
                Log2.i(SaveGameManager.TAG, "getLocalData " + type);
                SaveGameBaseData saveGameBaseData = null;
                // A type string matching no case leaves the data null. For example, "type_other"
                // skips every branch and is reported below through onError, not thrown.
                switch (type) {
                    case "type_settings":
                        saveGameBaseData = SaveGameSettingsData.Companion.getLocalData(context);
                        break;
                    case "type_shared_preference":
                        saveGameBaseData = SaveGameSharedPreferenceData.Companion.getLocalData(context);
                        break;
                    case "type_achievement":
                        saveGameBaseData = SaveGameAchievementData.Companion.getLocalData(context);
                        break;
                    case "type_ad_ticket":
                        saveGameBaseData = SaveGameAdTicketData.Companion.getLocalData(context);
                        break;
                    case "type_device_info":
                        saveGameBaseData = SaveGameDeviceInfo.Companion.getLocalData(context);
                        break;
                    case "type_gift":
                        saveGameBaseData = SaveGameGiftData.Companion.getLocalData(context);
                        break;
                    case "type_hint":
                        saveGameBaseData = SaveGameHintData.Companion.getLocalData(context);
                        break;
                    case "type_my_work":
                        saveGameBaseData = SaveGameMyWorkData.Companion.getLocalData(context);
                        break;
                    case "type_diamond":
                        saveGameBaseData = SaveGameDiamondData.Companion.getLocalData(context);
                        break;
                    case "type_resource":
                        saveGameBaseData = SaveGameResourceData.Companion.getLocalData(context);
                        break;
                    case "type_unlock_task":
                        saveGameBaseData = SaveGameUnlockTaskData.Companion.getLocalData(context);
                        break;
                    case "type_execute":
                        // Execute data is read only when DebugFlags is off; with it on, a
                        // RuntimeException escapes subscribe instead of going to onError.
                        if (!DebugFlags.isEnabled()) {
                            saveGameBaseData = SaveGameExecuteData.Companion.getLocalData(context);
                            break;
                        } else {
                            throw new RuntimeException("Should not be here");
                        }
                }
                // Null here covers both an unmatched type and a getLocalData call that found
                // nothing.
                if (saveGameBaseData == null) {
                    emitter.onError(new Throwable("Local data not found"));
                    return;
                } else {
                    // The emitter goes into the completion callback, so success or failure is
                    // signalled from saveData's callbacks rather than from this method.
                    saveGameManager.saveData(context, type, saveGameBaseData, new LocalDataCallbacks.Progress(), new LocalDataCallbacks.Completion(emitter));
                    return;
                }
        }
    }

    /**
     * Kind 4 passes the video size in secondary to a player listener. Kinds 19 to 21 and the
     * default hand primary's event time, secondary's value and the listener to static
     * DefaultAnalyticsCollector helpers, so every unlisted kind must carry a PlaybackException.
     */
    @Override // io.bidmachine.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 4:
                VideoSize videoDimensions = (VideoSize) this.secondary;
                ((com.google.android.exoplayer2.Player.Listener) obj).onVideoSizeChanged(videoDimensions);
                int width = videoDimensions.width;
                return;
            case 19:
                DefaultAnalyticsCollector.l((AnalyticsListener.EventTime) this.primary, (DecoderCounters) this.secondary, (AnalyticsListener) obj);
                return;
            case 20:
                DefaultAnalyticsCollector.d0((AnalyticsListener.EventTime) this.primary, (String) this.secondary, (AnalyticsListener) obj);
                return;
            case 21:
                DefaultAnalyticsCollector.n((AnalyticsListener.EventTime) this.primary, (Player.Commands) this.secondary, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.h0((AnalyticsListener.EventTime) this.primary, (PlaybackException) this.secondary, (AnalyticsListener) obj);
                return;
        }
    }

    /**
     * Hands the consumed value and both captured values to one of four static parser or consumer
     * helpers; every kind other than 11 to 13 takes the LinearParser branch, so it needs a
     * Linear.Builder and a List.
     */
    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 11:
                NonNullConsumerUtils.a((NonNullConsumer) this.primary, (NonNullConsumer) this.secondary, obj);
                return;
            case 12:
                VastTreeBuilder.a((Set) this.primary, (NonNullConsumer) this.secondary, (VastResult) obj);
                return;
            case 13:
                CreativeParser.d((Creative.Builder) this.primary, (List) this.secondary, (ParseResult) obj);
                return;
            default:
                LinearParser.g((Linear.Builder) this.primary, (List) this.secondary, (ParseResult) obj);
                return;
        }
    }

    /**
     * Produces the lazy value by kind: 15 to 17 call AdRequest, AdUnitLoader.load and InternalAd
     * helpers with both captured values. Every other kind calls
     * NetworkLoadHandler.Callback.deliverError with a callback and a BMError.
     */
    @Override // io.bidmachine.utils.lazy.LazyValue
    public final Object get() {
        switch (this.kind) {
            case 15:
                return AdRequest.b((String) this.primary, (Double) this.secondary);
            case 16:
                return AdUnitLoader.load((AdUnitLoader) this.primary, (InternalAd) this.secondary);
            case 17:
                return InternalAd.e((InternalAd) this.primary, (Waterfall.Result.EstimatedPrice) this.secondary);
            default:
                return NetworkLoadHandler.Callback.deliverError((NetworkLoadHandler.Callback) this.primary, (BMError) this.secondary);
        }
    }

    /**
     * Forwards the reported init status, with the captured adapter and completion listener, to a
     * static helper on the Moloco mediation adapter.
     */
    @Override // com.moloco.sdk.publisher.MolocoInitializationListener
    public final void onMolocoInitializationStatus(MolocoInitStatus molocoInitStatus) {
        MolocoMediationAdapter.f((MolocoMediationAdapter) this.primary, (MaxAdapter.OnCompletionListener) this.secondary, molocoInitStatus);
    }
}
