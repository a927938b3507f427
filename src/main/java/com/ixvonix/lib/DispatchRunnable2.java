/*
 * Packs many small deferred tasks into one Runnable. The constructor stores an int selector and
 * three untyped arguments; run switches on the selector, casts the arguments to the types that
 * branch needs and performs it. Most branches hand the arguments to a static method of another
 * class, many of them from ad or media libraries. A few do app work directly, such as reporting a
 * Room query, setting a crash report key, updating a task list header, observing daily reward data
 * or loading a GIF preview. Nothing is checked until run executes, on whatever thread runs it.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Pair;
import android.view.InputEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.QueryInterceptorDatabase;
import androidx.room.QueryInterceptorProgram;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.amazon.device.ads.DtbOmSdkSessionManager;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.google.common.collect.ImmutableList;
import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.commons.core.configs.AdConfig;
import com.inmobi.media.E7;
import com.inmobi.media.Gb;
import com.inmobi.media.Jb;
import com.inmobi.media.ab;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.view.DailyRewardsItemView;
import com.norsalix.art.view.GifPreviewListener;
import com.norsalix.art.view.SearchResultsAdapter;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.MraidJsLoader$downloadJs$1$2;

import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.ads.networks.gam.InternalLoadListener;
import io.bidmachine.media3.exoplayer.MediaSourceList;
import io.bidmachine.media3.exoplayer.drm.DrmSession;
import io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper;
import io.bidmachine.media3.exoplayer.source.MediaSource;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Picks the branch in run. Values 0 to 24 have their own case, and every other value, negative
     * ones included, runs the default branch.
     */
    public final int caseId;
    /**
     * The three arguments carry no types. A mismatch with what the chosen case casts to shows up
     * only as a ClassCastException inside run.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    @Override
    public final void run() {
        switch (caseId) {
            case 0:
                // Case 0 passes the query's SQL text and the program's cached bind arguments to
                // the query callback that queryCallbackOf reads from the database. The three
                // requireParam calls reject null arguments first.
                QueryInterceptorDatabase database = (QueryInterceptorDatabase) firstArg;
                SupportSQLiteQuery query = (SupportSQLiteQuery) secondArg;
                QueryInterceptorProgram queryInterceptorProgram = (QueryInterceptorProgram) thirdArg;
                KotlinChecks.requireParam(database, "this$0");
                KotlinChecks.requireParam(query, "$query");
                KotlinChecks.requireParam(queryInterceptorProgram, "$queryInterceptorProgram");
                RoomDatabase.QueryCallback queryCallback = queryCallbackOf(database);
                queryCallback.onQuery(query.getSql(), queryInterceptorProgram.getBindArgsCache$room_runtime_release());
                return;
            case 1:
                // Like most delegating cases here (1, 2, 4, 5, 9 to 14 and 18 to 24), this passes
                // firstArg, secondArg and thirdArg to the static method in that order. Case 3 and
                // the default branch reorder them.
                DtbOmSdkSessionManager.c((DtbOmSdkSessionManager) firstArg, (View) secondArg, (FriendlyObstructionPurpose) thirdArg);
                return;
            case 2:
                com.applovin.impl.mediation.g.r((com.applovin.impl.mediation.g) firstArg, (MaxAdapterResponseParameters) secondArg, (Activity) thirdArg);
                return;
            case 3:
                // Here thirdArg is the ad and secondArg the load listener, the reverse of the
                // method's parameter order, so a case 3 task must store them that way.
                AppLovinAdServiceImpl.h((AppLovinAdServiceImpl) firstArg, (AppLovinAd) thirdArg, (AppLovinAdLoadListener) secondArg);
                return;
            case 4:
                com.applovin.impl.sdk.network.b.e((com.applovin.impl.sdk.network.b) firstArg, (com.applovin.impl.sdk.network.d) secondArg, (AppLovinPostbackListener) thirdArg);
                return;
            case 5:
                com.applovin.impl.sdk.q.d((com.applovin.impl.sdk.q) firstArg, (List) secondArg, (InputEvent) thirdArg);
                return;
            case 6:
                Dispatcher.Task holder = (Dispatcher.Task) firstArg;
                History history = (History) secondArg;
                HistoryCallback callback = (HistoryCallback) thirdArg;
                // Case 6 dispatches history and callback through the task's owner. The getClass
                // call makes a null owner fail with a NullPointerException before dispatch.
                Dispatcher owner = holder.owner;
                int sdkInt = android.os.Build.VERSION.SDK_INT;
                owner.getClass();
                holder.owner.dispatch(history, callback);
                return;
            case 7:
                ((PendingAction) firstArg).getClass();
                throw null;
            case 8:
                CrashReportCore reporter = (CrashReportCore) firstArg;
                String key = (String) secondArg;
                String value = (String) thirdArg;
                // Case 8 records one custom key and value in the controller's user metadata. When
                // put rejects the pair with an IllegalArgumentException, the exception is logged
                // and dropped unless the check below finds a debuggable app.
                CrashReportController controller = reporter.controller;
                controller.getClass();
                try {
                    controller.userMetadata.customKeys.put(key, value);
                    return;
                } catch (IllegalArgumentException e) {
                    // A null context counts as not debuggable, so the exception is swallowed.
                    // Otherwise bit 2 of ApplicationInfo.flags, the FLAG_DEBUGGABLE bit, decides:
                    // flags with that bit set make the test true.
                    Context context = controller.context;
                    // Debuggable apps rethrow instead of ignoring the bad key.
                    if ((context == null || (context.getApplicationInfo().flags & 2) == 0) ? false : true) {
                        throw e;
                    }
                    CrashLogger.DEFAULT.log("Attempting to set custom attribute with null key, ignoring.", null);
                    return;
                }
            case 9:
                Gb.a((com.inmobi.media.w0) firstArg, (Gb) secondArg, (InMobiAdRequestStatus) thirdArg);
                return;
            case 10:
                Jb.b((InMobiUnifiedIdInterface) firstArg, (JSONObject) secondArg, (Error) thirdArg);
                return;
            case 11:
                ab.c((String) firstArg, (Map) secondArg, (com.inmobi.media.fb) thirdArg);
                return;
            case 12:
                com.inmobi.media.q5.e((com.inmobi.media.q5) firstArg, (String) secondArg, (String) thirdArg);
                return;
            case 13:
                com.inmobi.media.vc.a((AdConfig.WebAssetCacheConfig) firstArg, (com.inmobi.media.vc) secondArg, (Context) thirdArg);
                return;
            case 14:
                com.inmobi.media.y7.a((com.inmobi.media.y7) firstArg, (E7) secondArg, (ViewGroup) thirdArg);
                return;
            case 15:
                AppCompatTextView it = (AppCompatTextView) firstArg;
                ShareViewModel shareViewModel = (ShareViewModel) secondArg;
                Fragment fragment = (PaintingTaskListFragment) thirdArg;
                KotlinChecks.requireParam(it, "$it");
                KotlinChecks.requireParam(shareViewModel, "$shareViewModel");
                KotlinChecks.requireParam(fragment, "this$0");
                // Case 15 hides the text view and saves today's date under prefLastOpenNewDate as
                // a yyyy-MM-dd string formatted in the device's default locale. It then refreshes
                // the task list header.
                it.setVisibility(View.GONE);
                String format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                KotlinChecks.requireValue(format, "sdf.format(Date())");
                PrefUtils.putString("prefLastOpenNewDate", format);
                FragmentActivity hostActivity = fragment.getActivity();
                // The header is refreshed only when the fragment is attached to a
                // PaintingTaskListActivity whose taskListHeader is set. A detached fragment gets
                // null from getActivity and skips the refresh, as does any other host activity.
                PaintingTaskListActivity paintingTaskListActivity = hostActivity instanceof PaintingTaskListActivity ? (PaintingTaskListActivity) hostActivity : null;
                if (paintingTaskListActivity != null) {
                    TaskListHeader header = paintingTaskListActivity.taskListHeader;
                    if (header != null) {
                        TaskListHeaders.Companion.update(header, false);
                    }
                }
                return;
            case 16:
                String rewardId = (String) firstArg;
                AppCompatActivity activity = (AppCompatActivity) secondArg;
                DailyRewardsItemView itemView = (DailyRewardsItemView) thirdArg;
                int itemType = DailyRewardsItemView.ITEM_TYPE;
                KotlinChecks.requireParam(activity, "$activity");
                KotlinChecks.requireParam(itemView, "this$0");
                // Case 16 does nothing when rewardId is null, though the activity and item view
                // are still checked for null first.
                if (rewardId != null) {
                    Application application = activity.getApplication();
                    KotlinChecks.requireValue(application, "activity.application");
                    DailyRewardViewModelFactory factory = new DailyRewardViewModelFactory(application, rewardId);
                    // The ViewModel is scoped to the activity, so the factory, and with it
                    // rewardId, is used only when the activity has no DailyRewardViewModel yet. A
                    // later run on the same activity gets the existing instance. The observer is
                    // bound to the activity as its lifecycle owner.
                    ViewModelProvider viewModelProvider = new ViewModelProvider(activity, factory);
                    DailyRewardViewModel viewModel = (DailyRewardViewModel) viewModelProvider.get(DailyRewardViewModel.class);
                    viewModel.getRewardData().observe(activity, new DailyRewardsItemView.DataObserver(new DailyRewardCallback(activity, itemView)));
                }
                return;
            case 17:
                SearchResultsAdapter.TaskHolder taskHolder = (SearchResultsAdapter.TaskHolder) firstArg;
                String gifImageUrl = (String) secondArg;
                Set taskSet = (Set) thirdArg;
                KotlinChecks.requireParam(taskHolder, "this$0");
                // Case 17 starts a GIF load into the preview only when
                // ActivityChecks.isValidContext accepts the view's context; otherwise nothing
                // happens.
                if (ActivityChecks.isValidContext(taskHolder.previewView.getContext())) {
                    RequestBuilder addListener = Glide.with(taskHolder.previewView.getContext()).asGif().load(gifImageUrl).addListener(new GifPreviewListener(taskHolder, taskSet));
                    KotlinChecks.requireValue(addListener, "fun setPreviewGif(previe\u2026}\n            }\n        }");
                    // Once the view has been laid out, the request is resized to a square capped
                    // at 512 pixels a side. A 1080-pixel-wide view loads at 512 by 512, and a
                    // 300-pixel one at 300 by 300. A width of 0 skips the override and leaves
                    // sizing to Glide.
                    if (taskHolder.previewView.getWidth() > 0) {
                        int min = Math.min(taskHolder.previewView.getWidth(), 512);
                        BaseRequestOptions override = addListener.override(min, min);
                        KotlinChecks.requireValue(override, "request.override(width, width)");
                        addListener = (RequestBuilder) override;
                    }
                    addListener.into(taskHolder.previewView);
                    return;
                }
                return;
            case 18:
                VastEventTracker.b((VastEventTracker) firstArg, (Tracking) secondArg, (PlayerState) thirdArg);
                return;
            case 19:
                LoadOperationState.b((LoadOperationState) firstArg, (UnityAds.UnityAdsLoadError) secondArg, (String) thirdArg);
                return;
            case 20:
                ShowOperationState.d((ShowOperationState) firstArg, (UnityAds.UnityAdsShowError) secondArg, (String) thirdArg);
                return;
            case 21:
                MraidJsLoader$downloadJs$1$2.a((AssetDownloadListener.DownloadError) firstArg, (DownloadRequest) secondArg, (File) thirdArg);
                return;
            case 22:
                InternalGAMAd.b((InternalGAMAd) firstArg, (Context) secondArg, (InternalLoadListener) thirdArg);
                return;
            case 23:
                PeriodQueue.appendPeriod((PeriodQueue) firstArg, (ImmutableList.Builder) secondArg, (MediaSource.MediaPeriodId) thirdArg);
                return;
            case 24:
                MediaSourceList.a.d((MediaSourceList.a) firstArg, (Pair) secondArg, (Exception) thirdArg);
                return;
            default:
                // The default branch passes secondArg, thirdArg, firstArg, so the
                // OfflineLicenseHelper sits in firstArg while the condition and the session come
                // second and third.
                OfflineLicenseHelper.a((BlockingCondition) secondArg, (DrmSession) thirdArg, (OfflineLicenseHelper) firstArg);
                return;
        }
    }

    /** Room keeps the query callback of an intercepting database private. */
    private static RoomDatabase.QueryCallback queryCallbackOf(QueryInterceptorDatabase database) {
        // Looks up the private field by the name queryCallback on QueryInterceptorDatabase itself.
        // If that field is absent or unreadable, the reflective exception is wrapped in an
        // IllegalStateException, which case 0 lets propagate out of run.
        try {
            java.lang.reflect.Field field = QueryInterceptorDatabase.class.getDeclaredField("queryCallback");
            field.setAccessible(true);
            return (RoomDatabase.QueryCallback) field.get(database);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The caller must pair caseId with arguments in the order and types its case casts them to.
     * The constructor itself stores them without checks.
     */
    public DispatchRunnable2(int caseId, Object firstArg, Object secondArg, Object thirdArg) {
        this.caseId = caseId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }
}
