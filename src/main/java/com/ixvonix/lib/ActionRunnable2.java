/*
 * Runs one of many deferred calls that each take three operands, picking the call by taskKind when
 * run is invoked, so a single Runnable type can be queued for all of them. The constructor only
 * stores the operands. Each branch of run casts target, argument and extra to the types that
 * branch needs, so a wrong combination only fails, with ClassCastException, once the runnable
 * executes. Most branches forward to a static helper. A few do their work inline: they report a
 * Room query through a callback read by reflection, hand work on to an executor, complete a task
 * after handling an intent, post follow-up work to a view, and load a gif preview with Glide.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.Pair;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.room.QueryInterceptorDatabase;
import androidx.room.QueryInterceptorProgram;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.applovin.impl.p5;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.collect.ImmutableList;
import com.inmobi.media.B9;
import com.inmobi.media.R9;
import com.inmobi.media.T5;
import com.norsalix.art.activity.fragment.DailyBadgeFragment;
import com.norsalix.art.model.PaintingTaskBrief;
import com.pubmatic.sdk.webrendering.dsa.POBDsaHtmlContent;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.core.util.fi.Supplier;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.video.ad.VideoAdResponseParser;
import com.vungle.ads.internal.load.DefaultAdLoader;
import com.vungle.ads.internal.load.DefaultAdLoader$fetchAdMetadata$1;
import com.vungle.ads.internal.model.Placement;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam.GAMLoader;
import io.bidmachine.ads.networks.gam_dynamic.InternalFullscreenAd;
import io.bidmachine.ads.networks.gam_dynamic.InternalFullscreenAdPresentListener;
import io.bidmachine.analytics.AnalyticsConfig;
import io.bidmachine.analytics.InitializeListener;
import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.exoplayer.DecoderReuseEvaluation;
import io.bidmachine.media3.exoplayer.MediaSourceList;
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener;
import io.bidmachine.media3.exoplayer.drm.DrmSession;
import io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper;
import io.bidmachine.media3.exoplayer.source.MediaLoadData;
import io.bidmachine.media3.exoplayer.source.MediaSourceEventListener;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public final class ActionRunnable2 implements Runnable {
    /**
     * Selects the branch in run. The values 0 through 27 each have their own case, and every other
     * value, negative ones included, falls to the default branch.
     */
    public final int taskKind;
    /**
     * First operand, usually the object the call acts on. It is cast only inside run, so its type
     * is never checked at construction.
     */
    public final Object target;
    public final Object argument;
    public final Object extra;

    /**
     * Stores the operands unchecked and in the given order. The order matters because each branch
     * reads them by position.
     */
    public ActionRunnable2(int taskKind, Object target, Object argument, Object extra) {
        this.taskKind = taskKind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.taskKind) {
            case 0:
                // Case 0 hands the query's SQL and the program's bind arguments to the database's
                // query callback. The callback is read by reflection through queryCallbackOf.
                QueryInterceptorDatabase owner = (QueryInterceptorDatabase) this.target;
                SupportSQLiteQuery query = (SupportSQLiteQuery) this.argument;
                QueryInterceptorProgram queryInterceptorProgram = (QueryInterceptorProgram) this.extra;
                Intrinsics.f(owner, "this$0");
                Intrinsics.f(query, "$query");
                Intrinsics.f(queryInterceptorProgram, "$queryInterceptorProgram");
                RoomDatabase.QueryCallback queryCallback = queryCallbackOf(owner);
                // The bind arguments are read from the program's cache when this runs, not when
                // the runnable was created. So any change made to that cache in between is what
                // gets reported.
                queryCallback.onQuery(query.getSql(), queryInterceptorProgram.getBindArgsCache$room_runtime_release());
                return;
            case 1:
                JsEvaluator.evaluate((JsEvaluator) this.target, (String) this.argument, (ValueCallback) this.extra);
                return;
            case 2:
                // Cases 2 through 9, 12 through 14 and 17 through 26 only cast the three operands
                // and forward them to a static helper. The argument order of some helpers differs
                // from the field order.
                com.applovin.impl.be.a.c((com.applovin.impl.be.a) this.target, (com.applovin.impl.be) this.argument, (com.applovin.impl.td) this.extra);
                return;
            case 3:
                com.applovin.impl.lg.f((com.applovin.impl.lg) this.target, (String) this.argument, (Runnable) this.extra);
                return;
            case 4:
                com.applovin.impl.q1.a.e((com.applovin.impl.q1.a) this.target, (com.applovin.impl.e9) this.argument, (p5) this.extra);
                return;
            case 5:
                AppLovinAdServiceImpl.c((AppLovinAdServiceImpl) this.target, (AppLovinError) this.argument, (AppLovinAdLoadListener) this.extra);
                return;
            case 6:
                com.applovin.impl.sdk.l.a((com.applovin.impl.sdk.l) this.target, (com.applovin.impl.sdk.ad.b) this.argument, (Context) this.extra);
                return;
            case 7:
                ImageViewUtils.g((com.applovin.impl.sdk.j) this.target, (Bitmap) this.argument, (ImageView) this.extra);
                return;
            case 8:
                PeriodQueue owner2 = (PeriodQueue) this.target;
                ImmutableList.Builder builder = (ImmutableList.Builder) this.argument;
                io.bidmachine.media3.exoplayer.source.MediaSource.MediaPeriodId periodKey = (io.bidmachine.media3.exoplayer.source.MediaSource.MediaPeriodId) this.extra;
                // Passes the period id along with the builder it belongs to, so appendPeriod can
                // add that period to the list being built.
                PeriodQueue.appendPeriod(owner2, builder, periodKey);
                return;
            case 9:
                io.bidmachine.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher.j((io.bidmachine.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher) this.target, (Format) this.argument, (DecoderReuseEvaluation) this.extra);
                return;
            case 10:
                ExecutorHolder2 owner4 = (ExecutorHolder2) this.target;
                Runnable runnable = (Runnable) this.argument;
                TaskCallbacks.TaskCallback callback = (TaskCallbacks.TaskCallback) this.extra;
                // The runnable is not run here. It is wrapped with its callback in a
                // PairActionRunnable of kind 8 and given to the owner's executor, so the work runs
                // wherever and whenever that executor schedules it.
                owner4.executor.execute(new PairActionRunnable(8, runnable, callback));
                return;
            case 11:
                IntentProcessor owner5 = (IntentProcessor) this.target;
                Intent intent = (Intent) this.argument;
                TaskCompletionSource completionSource = (TaskCompletionSource) this.extra;
                int requestCode = IntentProcessor.requestCode;
                owner5.getClass();
                // The finally sets the task result to null whether handleIntent returns or throws,
                // so anything waiting on the task is released in both cases. An exception from
                // handleIntent still leaves run after the result is set.
                try {
                    owner5.handleIntent(intent);
                    return;
                } finally {
                    completionSource.setResult(null);
                }
            case 12:
                B9.a((B9) this.target, (T5) this.argument, (JSONObject) this.extra);
                return;
            case 13:
                com.inmobi.media.j5.a((com.inmobi.media.j5) this.target, (R9) this.argument, (Context) this.extra);
                return;
            case 14:
                com.inmobi.media.q5.a((com.inmobi.media.q5) this.target, (String) this.argument, (String) this.extra);
                return;
            case 15:
                DailyBadgeFragment fragment = (DailyBadgeFragment) this.target;
                Point targetPoint = (Point) this.argument;
                PaintingTaskBrief task = (PaintingTaskBrief) this.extra;
                Intrinsics.f(fragment, "this$0");
                Intrinsics.f(targetPoint, "$targetPoint");
                Intrinsics.f(task, "$task");
                // A null binding ends the branch by throwing, so nothing is posted.
                DailyBadgeBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.n("binding");
                    throw null;
                }
                // Posts a TripleActionRunnable of kind 11 with the same fragment, point and task
                // to the container's message queue, so that work runs on a later pass rather than
                // inside this call.
                binding.container.post(new TripleActionRunnable(11, fragment, targetPoint, task));
                return;
            case 16:
                AppCompatImageView ivPreview = (AppCompatImageView) this.target;
                View ivLoading = (View) this.argument;
                String path = (String) this.extra;
                int viewSize = PreviewAdapter.PreviewBinding.viewSize;

                Intrinsics.f(ivPreview, "$ivPreview");
                Intrinsics.f(ivLoading, "$ivLoading");
                Intrinsics.f(path, "$path");
                // When ActivityChecks.isAlive reports false for the view's context, the branch
                // returns without showing the loading view or starting a load.
                if (ActivityChecks.isAlive(ivPreview.getContext())) {
                    ivLoading.setVisibility(View.VISIBLE);

                    // The loading view is made visible before the request starts and is handed to
                    // the LoadingViewListener attached to the request.
                    BaseRequestOptions options = Glide.with(ivPreview.getContext()).asGif().addListener(new LoadingViewListener(ivLoading)).load(new File(path));
                    Intrinsics.e(options, "ivLoading: View, path: S\u2026        .load(File(path))");
                    // With a width of 0, as before layout, the request is started without an
                    // override and sized by the view once it is laid out.
                    if (ivPreview.getWidth() > 0) {
                        // The override is square and capped at 512 pixels, because the height is
                        // the same value times 1.0f. A 300-pixel-wide view loads at 300 by 300,
                        // and a 1080-pixel-wide view loads at 512 by 512.
                        int min = Math.min(ivPreview.getWidth(), 512);
                        ((RequestBuilder) options.override(min, (int) (min * 1.0f))).into(ivPreview);
                        return;
                    }
                    ((RequestBuilder) options).into(ivPreview);
                    return;
                }
                return;
            case 17:
                POBDsaHtmlContent.b((Context) this.target, (POBDsaHtmlContent) this.argument, (POBDsaHtmlContent.OnContentListener) this.extra);
                return;
            case 18:
                Threads.a((AtomicReference) this.target, (Supplier) this.argument, (AtomicBoolean) this.extra);
                return;
            case 19:
                RewardedAdEventListenerNotifications owner6 = (RewardedAdEventListenerNotifications) this.target;
                // The listener is passed first and the owner second, which is the reverse of the
                // target and argument fields.
                RewardedAdEventListenerNotifications.f((EventListener) this.argument, owner6, (Throwable) this.extra);
                return;
            case 20:
                VideoAdResponseParser.a((VideoAdResponseParser) this.target, (InputStream) this.argument, (BlockingQueue) this.extra);
                return;
            case 21:
                DefaultAdLoader$fetchAdMetadata$1.b((DefaultAdLoader) this.target, (Throwable) this.argument, (Placement) this.extra);
                return;
            case 22:
                AnalyticsInitializer.initialize((Context) this.target, (AnalyticsConfig) this.argument, (InitializeListener) this.extra);
                return;
            case 23:
                GAMLoader.b owner7 = (GAMLoader.b) this.target;
                GAMLoader.c loadListener = (GAMLoader.c) this.argument;
                // The ad format in extra is passed before the load listener in argument, so the
                // helper's order differs from the field order.
                GAMLoader.b.a(owner7, (AdsFormat) this.extra, loadListener);
                return;
            case 24:
                InternalFullscreenAd.i((InternalFullscreenAd) this.target, (Activity) this.argument, (InternalFullscreenAdPresentListener) this.extra);
                return;
            case 25:
                MediaSourceList.a.c((MediaSourceList.a) this.target, (Pair) this.argument, (MediaLoadData) this.extra);
                return;
            case 26:
                AudioRendererEventListener.EventDispatcher.d((AudioRendererEventListener.EventDispatcher) this.target, (Format) this.argument, (DecoderReuseEvaluation) this.extra);
                return;
            case 27:
                OfflineLicenseHelper owner8 = (OfflineLicenseHelper) this.target;
                DrmSession session = (DrmSession) this.argument;
                // The helper takes the future first, then the session and then the owner, which is
                // the reverse of the field order.
                OfflineLicenseHelper.c((com.google.common.util.concurrent.SettableFuture) this.extra, session, owner8);
                return;
            default:
                // Every taskKind outside 0 through 27 ends up here, so an unintended kind
                // dispatches a media source event instead of failing.
                MediaSourceEventListener.EventDispatcher.b((MediaSourceEventListener.EventDispatcher) this.target, (MediaSourceEventListener) this.argument, (MediaLoadData) this.extra);
        }
    }

    /** Room keeps the query callback of an intercepting database private. */
    private static RoomDatabase.QueryCallback queryCallbackOf(QueryInterceptorDatabase database) {
        // The field is looked up on QueryInterceptorDatabase itself on every call, with nothing
        // cached. A missing field or denied access is rethrown as IllegalStateException wrapping
        // the reflective error.
        try {
            java.lang.reflect.Field field = QueryInterceptorDatabase.class.getDeclaredField("queryCallback");
            field.setAccessible(true);
            // If the field holds null, null is returned and case 0 then fails when it calls
            // onQuery.
            return (RoomDatabase.QueryCallback) field.get(database);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
