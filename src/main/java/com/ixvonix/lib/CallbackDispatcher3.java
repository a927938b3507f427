/*
 * Bundles many unrelated callbacks into one class. Each instance holds a case number and two
 * captured objects, and the interface the receiver calls it through decides which method runs.
 * Four methods switch on caseId to pick a branch; the rest always cast first and second to one
 * fixed pair of types. The creator must therefore match caseId and the runtime types of first and
 * second to the interface the instance will be used through. A mismatch only surfaces as a
 * ClassCastException when the callback fires. The fields are final and nothing is shared between
 * instances.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;

import com.applovin.mediation.adapters.GoogleMediationAdapter;
import com.explorestack.protobuf.MessageOrBuilder;
import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.activity.ThemeDetailActivity;
import com.norsalix.art.activity.fragment.DailyTaskFragment;
import com.norsalix.art.database.AppDatabase;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.Event;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.GifInfo;
import com.norsalix.art.model.GifInfoList;
import com.norsalix.art.model.Group;
import com.norsalix.art.model.ModuleEvent;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.norsalix.art.view.PaintingTaskView;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.parser.CreativeParser;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import io.bidmachine.ApiRequest;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.analytics.utils.ThrowableRunnable;
import io.bidmachine.media3.common.DeviceInfo;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.lazy.LazyValue;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

// Shared implementation of several callback types; caseId selects the behaviour of each call.
public final class CallbackDispatcher3 implements OnUserEarnedRewardListener, ImageAssetDelegate, Continuation,
        CompletableOnSubscribe, ListenerRegistry.Event, PurchasesQueryListener, ConsentInformation.OnConsentInfoUpdateSuccessListener,
        NonNullConsumer, Func, LazyValue, ThrowableRunnable, ListenerSet.Event {

    /**
     * caseId picks the branch in subscribe, invoke, accept and get. The other callback methods ignore
     * it and always cast first and second to one fixed pair of types.
     */
    public final int caseId;
    /**
     * first and second are the two captured values. Their required types depend on caseId and on
     * which callback method is invoked, and they are cast anew on every call.
     */
    public final Object first;
    public final Object second;

    /**
     * Stores the arguments in declaration order. The other constructor takes a String first but
     * stores it in second.
     */
    public CallbackDispatcher3(int i, Object obj, Object obj2) {
        this.caseId = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Bitmap fetchBitmap(LottieImageAsset animFrame) {
        // Lottie calls this for each image asset of an animation. The bitmap is read from the
        // task's animation image folder by plain string concatenation with the asset's file name,
        // with no separator added. BitmapFactory.decodeFile returns null when the file is missing
        // or cannot be decoded.
        View paintingTaskView = (PaintingTaskView) this.first;
        String str = (String) this.second;
        // A null view or task id fails here, before any file access.
        KotlinChecks.checkNotNullParameter(paintingTaskView, "this$0");
        KotlinChecks.checkNotNullParameter(str, "$taskId");
        PaintingTask.Companion companion = PaintingTask.Companion;
        Context context = paintingTaskView.getContext();
        KotlinChecks.checkNotNullExpressionValue(context, "context");
        return BitmapFactory.decodeFile(companion.getAnimImagesFolder(context, str) + animFrame.getFileName());
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        // Each branch calls onComplete only after its work has run synchronously on the
        // subscribing thread. onError is never called directly, so an exception thrown before
        // onComplete escapes subscribe instead.
        switch (this.caseId) {
            case 9:
                TmpGenerator tmpGenerator = (TmpGenerator) this.first;
                TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity = (TaskFinishedWithRecommendListActivity) this.second;
                boolean z = TaskFinishedWithRecommendListActivity.sShowingDialog;
                KotlinChecks.checkNotNullParameter(tmpGenerator, "$tmpGenerator");
                KotlinChecks.checkNotNullParameter(taskFinishedWithRecommendListActivity, "this$0");
                // The generator runs against the activity before completion is signalled, so
                // downstream work sees its result.
                tmpGenerator.generate(taskFinishedWithRecommendListActivity);
                emitter.onComplete();
                return;
            case 10:
                TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity2 = (TaskFinishedWithRecommendListActivity) this.first;
                PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief) this.second;
                KotlinChecks.checkNotNullParameter(taskFinishedWithRecommendListActivity2, "this$0");
                KotlinChecks.checkNotNullParameter(paintingTaskBrief, "$task");
                // Only checks that the view model has been initialized. The unlock itself goes
                // through TaskUnlocker with the task id and the source "diamond", and cases 11 and
                // 13 do the same with their own screen.
                if (taskFinishedWithRecommendListActivity2.configViewModel == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("unlockTaskViewModel");
                    throw null;
                }
                TaskUnlocker.unlock(paintingTaskBrief.getId(), "diamond");
                emitter.onComplete();
                return;
            case 11:
                ThemeDetailActivity themeDetailActivity = (ThemeDetailActivity) this.first;
                PaintingTaskBrief paintingTaskBrief2 = (PaintingTaskBrief) this.second;
                List<AdPlacement> list = ThemeDetailActivity.adLocationUnlocks;
                KotlinChecks.checkNotNullParameter(themeDetailActivity, "this$0");
                KotlinChecks.checkNotNullParameter(paintingTaskBrief2, "$task");
                if (themeDetailActivity.promotionViewModel == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("unlockTaskViewModel");
                    throw null;
                }
                TaskUnlocker.unlock(paintingTaskBrief2.getId(), "diamond");
                emitter.onComplete();
                return;
            case 13:
                DailyTaskFragment unlockTaskFragment = (DailyTaskFragment) this.first;
                PaintingTaskBrief paintingTaskBrief3 = (PaintingTaskBrief) this.second;
                KotlinChecks.checkNotNullParameter(unlockTaskFragment, "this$0");
                KotlinChecks.checkNotNullParameter(paintingTaskBrief3, "$task");
                if (unlockTaskFragment.taskListViewModel == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("unlockTaskViewModel");
                    throw null;
                }
                TaskUnlocker.unlock(paintingTaskBrief3.getId(), "diamond");
                emitter.onComplete();
                return;
            case 15: {
                String moduleId = (String) this.second;
                List taskIdList = (List) this.first;
                KotlinChecks.checkNotNullParameter(moduleId, "$moduleId");
                KotlinChecks.checkNotNullParameter(taskIdList, "$taskIdList");
                ResultSource resultSource = ResultSource.INSTANCE;
                // Stores the module id together with the task ids joined into one string, so the
                // list is persisted as a single column value.
                ModuleTaskIds moduleTaskIds = new ModuleTaskIds(moduleId, CollectionUtils.joinToString(taskIdList, null, null, null, null, 63));
                ModuleTaskIdsDaoImpl moduleTaskIdsDao = (ModuleTaskIdsDaoImpl) AppDatabase.Companion.getInstance().moduleTaskIdsDao();
                // Room's transaction pattern. setTransactionSuccessful is reached only if the
                // insert returns, and endTransaction in finally commits or rolls back. An insert
                // that throws therefore leaves nothing written and skips onComplete.
                moduleTaskIdsDao.database.assertNotSuspendingTransaction();
                moduleTaskIdsDao.database.beginTransaction();
                try {
                    moduleTaskIdsDao.insertionAdapter.insertAndReturnId(moduleTaskIds);
                    moduleTaskIdsDao.database.setTransactionSuccessful();
                } finally {
                    moduleTaskIdsDao.database.endTransaction();
                }
                emitter.onComplete();
                return;
            }
            case 16: {
                GifInfoList gifInfoList = (GifInfoList) this.first;
                GifListRepository gifListRepository = (GifListRepository) this.second;
                KotlinChecks.checkNotNullParameter(gifInfoList, "$list");
                KotlinChecks.checkNotNullParameter(gifListRepository, "this$0");
                // The gif list goes through up to four filters in order: valid types only, event
                // gifs limited by banner eligibility, then two remote-config gates. Each pass
                // replaces the list through setGifList, so later passes read the earlier result.
                Iterable gifList = gifInfoList.getGifList();
                ArrayList validList = new ArrayList<>();
                for (Object o : gifList) {
                    if (((GifInfo) o).isValidType()) {
                        validList.add(o);
                    }
                }
                ArrayList bannerList = new ArrayList<>();
                Iterator iterator = validList.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    GifInfo info = (GifInfo) next;
                    boolean show = true;
                    // Event gifs are only kept while their event can be shown on the banner
                    if (info.getGifType() == 16) {
                        show = Event.Companion.canShowOnBanner(info.getReferenceKey());
                    }
                    if (show) {
                        bannerList.add(next);
                    }
                }
                gifInfoList.setGifList(bannerList);
                FirebaseRemoteConfigManager.Companion remoteConfig = FirebaseRemoteConfigManager.Companion;
                // With event banners disabled, every type-16 gif is dropped except one whose
                // reference key equals the XMAS key. Suppose the list holds a type-1 gif, a
                // type-16 gif with another key and a type-16 XMAS gif, and both flags are off.
                // This pass leaves the type-1 and XMAS gifs, and the type-one pass below leaves
                // only the XMAS gif.
                if (!FirebaseRemoteConfigManager.Companion.getInstance().isEventBannerEnabled()) {
                    Iterable currentGifList = gifInfoList.getGifList();
                    ArrayList eventFilteredList = new ArrayList<>();
                    for (Object o : currentGifList) {
                        GifInfo info = (GifInfo) o;
                        if (!(info.getGifType() == 16
                                && !KotlinChecks.areEqual(info.getReferenceKey(), Event.XMAS_KEY.getKey()))) {
                            eventFilteredList.add(o);
                        }
                    }
                    gifInfoList.setGifList(eventFilteredList);
                }
                FirebaseRemoteConfigManager.Companion remoteConfig2 = FirebaseRemoteConfigManager.Companion;
                if (!FirebaseRemoteConfigManager.Companion.getInstance().isTypeOneGifEnabled()) {
                    Iterable currentGifList = gifInfoList.getGifList();
                    ArrayList typeFilteredList = new ArrayList<>();
                    for (Object o : currentGifList) {
                        if (((GifInfo) o).getGifType() != 1) {
                            typeFilteredList.add(o);
                        }
                    }
                    gifInfoList.setGifList(typeFilteredList);
                }
                // The same GifInfoList object, now mutated, becomes the repository's list, so the
                // caller's reference sees the filtered contents too.
                gifListRepository.gifInfoList = gifInfoList;
                emitter.onComplete();
                return;
            }
            default:
                // Walks every group's coloring list and skips groups whose list is null. It
                // collects the task ids in order and copies each task's stored execute status and
                // last update time onto the brief.
                ModuleEvent moduleEvent = (ModuleEvent) this.first;
                ModuleEventRepository moduleEventRepository = (ModuleEventRepository) this.second;
                kotlin.Lazy lazyInstance = ModuleEventRepository.lazyInstance;
                KotlinChecks.checkNotNullParameter(moduleEvent, "$moduleEvent");
                KotlinChecks.checkNotNullParameter(moduleEventRepository, "this$0");
                ArrayList arrayList = new ArrayList();
                for (Group group : moduleEvent.getGroupList()) {
                    List<PaintingTaskBrief> coloringList = group.getColoringList();
                    if (coloringList != null) {
                        for (PaintingTaskBrief paintingTaskBrief4 : coloringList) {
                            arrayList.add(paintingTaskBrief4.getId());
                            ResultSource resultSource = ResultSource.INSTANCE;
                            ExecuteState executeState = ResultSource.getExecuteState(paintingTaskBrief4.getId());
                            // A task with no stored state is reset to None and time 0. Reused
                            // briefs therefore never keep a stale status.
                            if (executeState == null) {
                                paintingTaskBrief4.setExecuteStatus(ExecuteStatus.None);
                                paintingTaskBrief4.setLastUpdateTime(0L);
                            } else {
                                // Enum valueOf throws IllegalArgumentException if the stored
                                // status string names no ExecuteStatus constant.
                                paintingTaskBrief4.setExecuteStatus(ExecuteStatus.valueOf(executeState.status));
                                paintingTaskBrief4.setLastUpdateTime(executeState.lastUpdateTime);
                            }
                        }
                    }
                }
                ResultSource resultSource2 = ResultSource.INSTANCE;
                moduleEvent.setClaimedRewardSet(ResultSource.getClaimedRewardSet(moduleEventRepository.moduleId));
                String str2 = moduleEventRepository.moduleId;
                KotlinChecks.checkNotNullParameter(str2, "id");
                AppDatabase.Companion companion = AppDatabase.Companion;
                // Finds the module's record or creates a new one, then overwrites its taskIds with
                // the ids just collected. A module with no tasks saves a record whose joined
                // string is built from an empty list.
                ModuleEventRecord moduleEventRecord = ((ModuleEventDao) companion.getInstance().moduleEventDao()).find(str2);
                if (moduleEventRecord == null) {
                    moduleEventRecord = new ModuleEventRecord(str2);
                }
                moduleEventRecord.taskIds = CollectionUtils.joinToString(arrayList, null, null, null, null, 63);
                ((ModuleEventDao) companion.getInstance().moduleEventDao()).save(moduleEventRecord);
                emitter.onComplete();
                return;
        }
    }

    @Override
    public final void call(Object obj) {
        // Non-empty download list: the first callback gets the first element only. Empty list: the
        // second callback gets REQUEST_DOES_NOT_EXIST. Either callback may be null, in which case
        // that outcome is silently dropped.
        List list = (List) obj;
        Func callback = (Func) this.first;
        Func emptyCallback = (Func) this.second;
        KotlinChecks.checkNotNullParameter(list, "downloads");
        if (!list.isEmpty()) {
            if (callback != null) {
                callback.call(CollectionUtils.first(list));
            }
        } else if (emptyCallback != null) {
            emptyCallback.call(DownloadError.REQUEST_DOES_NOT_EXIST);
        }
    }

    @Override
    public final void onPurchasesResult(com.android.billingclient.api.a billingResult, List list) {
        // Adds this query's purchases to the shared set, then counts the latch down. A thread
        // waiting on the latch resumes once every expected query has reported. Because addAll runs
        // before countDown, the set already holds these results when the waiter wakes.
        HashSet hashSet = (HashSet) this.first;
        CountDownLatch countDownLatch = (CountDownLatch) this.second;
        Log.d("BillingRepository", "queryPurchasesAsync SUBS results: " + list.size() + " (" + billingResult.a + '/' + ((Object) billingResult.b) + ')');
        hashSet.addAll(list);
        countDownLatch.countDown();
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // Runs after consent information updates successfully. It loads the consent form and shows
        // it only if one is required, and the dismissal is forwarded to the captured listener.
        Activity activity = (Activity) this.first;
        ConsentHelper.Listener listener = (ConsentHelper.Listener) this.second;
        KotlinChecks.checkNotNullParameter(activity, "$activity");
        KotlinChecks.checkNotNullParameter(listener, "$onConsentGatheringCompleteListener");
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentFormDismissedListener(listener));
    }

    /**
     * Argument order differs from the other constructor: the String goes to second and obj to
     * first.
     */
    public CallbackDispatcher3(String str, Object obj, int i) {
        this.caseId = i;
        this.second = str;
        this.first = obj;
    }

    @Override
    public final void invoke(Object obj) {
        // Called once per registered listener by ListenerSet. Cases 1 to 4 and 6 only cast the
        // listener and call getClass, so a null or wrongly typed listener throws and nothing else
        // happens.
        switch (this.caseId) {
            case 1:
                ((PlaybackListener) obj).getClass();
                return;
            case 2:
                ((PlaybackListener) obj).getClass();
                return;
            case 3:
                ((PlaybackListener) obj).getClass();
                return;
            case 4:
                ((PlaybackListener) obj).getClass();
                return;
            case 5:
                // Case 5 is the one playback case that delivers data, passing the captured event
                // info and event data to the listener.
                PlaybackListener.EventInfo eventInfo = (PlaybackListener.EventInfo) this.first;
                PlaybackEventData eventData = (PlaybackEventData) this.second;
                ((PlaybackListener) obj).onPlaybackEvent(eventInfo, eventData);
                return;
            case 6:
                ((PlaybackListener) obj).getClass();
                return;
            default:
                // Any caseId other than 1 to 6 is treated as an analytics event, with first as the
                // event time and second as the device info.
                DefaultAnalyticsCollector.q0((AnalyticsListener.EventTime) this.first, (DeviceInfo) this.second, (AnalyticsListener) obj);
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        // Receives a parse result and hands it, with the captured builder and list, to the
        // matching parser helper. Case 19 targets a creative builder, and every other caseId a
        // linear builder.
        switch (this.caseId) {
            case 19:
                CreativeParser.b((Creative.Builder) this.first, (List) this.second, (ParseResult) obj);
                return;
            default:
                LinearParser.a((Linear.Builder) this.first, (List) this.second, (ParseResult) obj);
                return;
        }
    }

    @Override
    public final Object get() {
        // Lazy value factory. Cases 22 to 25 each pair first and second with a different helper,
        // and any other caseId falls to the default. The value is computed on each get call; any
        // caching is up to LazyValue's caller.
        switch (this.caseId) {
            case 22:
                return ApiRequest.a((Throwable) this.first, (URLConnection) this.second);
            case 23:
                return ProtoValueProvider.provide((String) this.second, (MessageOrBuilder) this.first);
            case 24:
                return InternalAdProvider.provide((InternalAdProvider) this.first, (InternalAd) this.second);
            case 25:
                return InternalAd.d((InternalAd) this.first, (Waterfall.Result.EstimatedPrice) this.second);
            default:
                return io.bidmachine.ads.networks.gam_dynamic.a.f((io.bidmachine.ads.networks.gam_dynamic.a) this.first, (String) this.second);
        }
    }

    @Override
    public final Object then(Task task) {
        // Drops the captured key from the holder's pending map once the task finishes, whatever
        // its outcome. The lock is the holder object itself. The task is returned unchanged, so
        // the chained task carries the original result or failure.
        ExecutorHolder executorHolder = (ExecutorHolder) this.first;
        String str = (String) this.second;
        synchronized (executorHolder) {
            executorHolder.pending.remove(str);
        }
        return task;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // Forwards the earned reward to the adapter together with the captured string.
        GoogleMediationAdapter.a((GoogleMediationAdapter) this.first, (String) this.second, rewardItem);
    }

    @Override
    public final void run() {
        // Passes the captured service and context to the analytics service helper. Any exception
        // it throws propagates, since run is a ThrowableRunnable.
        io.bidmachine.analytics.service.a.a((io.bidmachine.analytics.service.a) this.first, (Context) this.second);
    }
}
