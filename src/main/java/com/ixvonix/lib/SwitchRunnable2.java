/*
 * Packs one of twenty-three deferred calls into a Runnable: kind picks the call and first, second
 * and third are its captured arguments. Run casts the three values to the types that call expects
 * and then either forwards them to a helper or does the work inline. The inline cases unpack error
 * events for dispatch, hand work to an executor, compute the on-screen center of a long-pressed
 * list item, or start image loads for preview views.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.util.Pair;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.explorestack.iab.mraid.MraidPlacementType;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.PreviewListener;
import com.norsalix.art.view.SearchResultsAdapter;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.nativead.repository.NativeAdRepository;
import com.unity3d.services.core.webview.WebView;
import com.vungle.ads.internal.load.DefaultAdLoader;
import com.vungle.ads.internal.load.DefaultAdLoader$fetchAdMetadata$1;
import com.vungle.ads.internal.model.Placement;
import com.vungle.ads.internal.network.Response;
import com.vungle.ads.internal.network.TpatSender;

import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener;
import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.common.util.Util;
import io.bidmachine.media3.exoplayer.DecoderReuseEvaluation;
import io.bidmachine.media3.exoplayer.video.VideoRendererEventListener;

import java.util.Map;
import java.util.Set;

/** Runs one of several deferred calls, chosen by {@code kind}, on up to three captured values. */
public final class SwitchRunnable2 implements Runnable {
    /**
     * Selects the branch in run; callers must pair each kind with values of the matching types.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public SwitchRunnable2(int kine, Object firste, Object seconde, Object thirde) {
        this.kind = kine;
        this.first = firste;
        this.second = seconde;
        this.third = thirde;
    }

    @Override
    public final void run() {
        // A kind paired with values of other types fails with ClassCastException in its case. Any
        // kind outside 0 to 21 falls to the default branch.
        switch (this.kind) {
            case 0:
                // Passes the three values in order; cases 1 to 4 do the same with their own types.
                com.applovin.impl.c5.a((com.applovin.impl.c5) this.first, (com.applovin.impl.sdk.ad.b) this.second, (CustomTabsSession) this.third);
                return;
            case 1:
                com.applovin.impl.fc.g((AppLovinAdRewardListener) this.first, (AppLovinAd) this.second, (Map) this.third);
                return;
            case 2:
                com.applovin.impl.fc.q((AppLovinAdViewEventListener) this.first, (AppLovinAd) this.second, (AppLovinAdView) this.third);
                return;
            case 3:
                ImageViewUtils.d((com.applovin.impl.sdk.j) this.first, (Bitmap) this.second, (ImageView) this.third);
                return;
            case 4:
                com.applovin.impl.z6.a.f((com.applovin.impl.z6.a) this.first, (com.applovin.impl.z6) this.second, (Exception) this.third);
                return;
            case 5:
                EventSourceList.AdLoaderEvent adLoaderEvent = (EventSourceList.AdLoaderEvent) this.first;
                Pair pair = (Pair) this.second;
                AdLoadError adLoadError = (AdLoadError) this.third;
                // The pair holds an Integer in first and a period key in second; both are passed
                // along with the error to onAdLoadError on the enclosing instance's dispatch.
                adLoaderEvent.this$0.dispatch.onAdLoadError((Integer) pair.first, (MediaSourceInfo.MediaPeriodKey) pair.second, adLoadError);
                return;
            case 6:
                EventSourceList.AdLoaderEvent errorEvent = (EventSourceList.AdLoaderEvent) this.first;
                Pair errorPair = (Pair) this.second;
                Exception sessionError = (Exception) this.third;
                // Same unpacking as the case above, but the exception is sent to onSessionError.
                errorEvent.this$0.dispatch.onSessionError((Integer) errorPair.first, (MediaSourceInfo.MediaPeriodKey) errorPair.second, sessionError);
                return;
            case 7:
                DrmSessionEventListener.EventDispatcher drmDispatcher = (DrmSessionEventListener.EventDispatcher) this.first;
                DrmSessionEventListener drmListener = (DrmSessionEventListener) this.second;
                Exception drmError = (Exception) this.third;
                // The window index and period id come from the dispatcher; only the exception
                // comes from this runnable.
                drmListener.onDrmSessionManagerError(drmDispatcher.windowIndex, drmDispatcher.mediaPeriodId, drmError);
                return;
            case 8:
                DrmEventDispatcher.DrmEventSource drmEventSource = (DrmEventDispatcher.DrmEventSource) this.first;
                DrmEventDispatcher drmEventDispatcher = (DrmEventDispatcher) this.second;
                AdLoadError loadError = (AdLoadError) this.third;
                // The window index and period key come from the event source; only the error comes
                // from this runnable.
                drmEventDispatcher.dispatchLoadError(drmEventSource.windowIndex, drmEventSource.periodKey, loadError);
                return;
            case 9:
                ExecutorHolder2 executorHolder = (ExecutorHolder2) this.first;
                Runnable runnable = (Runnable) this.second;
                TaskRunner.TaskCallback taskCallback = (TaskRunner.TaskCallback) this.third;
                // Running this only schedules the work: the runnable and its callback are wrapped
                // together and submitted to the holder's executor.
                executorHolder.executor.execute(new TaskWrapper(29, runnable, taskCallback));
                return;
            case 10:
                PaintingTaskActivity paintingTaskActivity = (PaintingTaskActivity) this.first;
                PaintingTask paintingTask = (PaintingTask) this.second;
                String taskId = (String) this.third;
                String pendingTaskId = PaintingTaskActivity.pendingTaskId;
                paintingTaskActivity.onTaskFinished(paintingTask, taskId);
                return;
            case 11:
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.first;
                PagingAdapterBase paintingTaskListView = (PagingAdapterBase) this.second;
                PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief) this.third;
                // getLocationOnScreen fills this array with the item view's left and top in screen
                // pixels.
                int[] location = new int[2];
                RecyclerView.ViewHolder taskItemHolder = viewHolder;
                taskItemHolder.itemView.getLocationOnScreen(location);
                PagingAdapterBase.PagingListener pagingListener = paintingTaskListView.actionListener;
                // With no listener set, the long press is dropped without effect.
                if (pagingListener != null) {
                    int left = location[0];
                    // The center is taken from the view's size. For example, left 100 and width
                    // 200 give centerX 200.
                    int centerX = left + (taskItemHolder.itemView.getWidth() / 2);
                    int top = location[1];
                    int centerY = top + (taskItemHolder.itemView.getHeight() / 2);
                    pagingListener.onItemLongPressed(new Point(centerX, centerY), paintingTaskBrief);
                    return;
                }
                return;
            case 12:
                AppCompatImageView appCompatImageView = (AppCompatImageView) this.first;
                String previewPath = (String) this.second;
                View view = (View) this.third;
                int previewType = PreviewPanel.PreviewBinding.DEFAULT_TYPE;
                // The image load starts only when ActivityChecks.isValid accepts the view's
                // context; otherwise the case does nothing.
                if (ActivityChecks.isValid(appCompatImageView.getContext())) {
                    // Both the memory and disk caches are skipped, so every load reads previewPath
                    // afresh before the transformation is applied.
                    RequestBuilder request = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) ImageLoader.load(appCompatImageView, previewPath)
                            .transform(new TaskPreviewTransformation())).addListener(new PreviewLoadListener(view))
                            .skipMemoryCache(true)).diskCacheStrategy(DiskCacheStrategy.NONE);
                    // A width of 0, as before layout, leaves the request unsized so Glide sizes it
                    // from the view.
                    if (appCompatImageView.getWidth() > 0) {
                        int min = Math.min(appCompatImageView.getWidth(), 512);
                        // The request is square and capped at 512. For example, width 800 gives
                        // 512 by 512 and width 300 gives 300 by 300.
                        request = (RequestBuilder) request.override(min, (int) (min * 1.0f));
                    }
                    request.into(appCompatImageView);
                    return;
                }
                return;
            case 13:
                SearchResultsAdapter.TaskHolder taskHolder = (SearchResultsAdapter.TaskHolder) this.first;
                String uri = (String) this.second;
                Set set = (Set) this.third;
                int holderType = SearchResultsAdapter.TaskHolder.DEFAULT_TYPE;
                if (ActivityChecks.isValid(taskHolder.previewView.getContext())) {
                    // Unlike the case above, no transformation is applied and Glide's default
                    // caching is kept; the set is handed to the preview listener.
                    RequestBuilder previewRequest = ImageLoader.load(taskHolder.previewView, uri).addListener(new PreviewListener(taskHolder, set));
                    if (taskHolder.previewView.getWidth() > 0) {
                        int size = Math.min(taskHolder.previewView.getWidth(), 512);
                        BaseRequestOptions overridden = previewRequest.override(size, size);
                        previewRequest = (RequestBuilder) overridden;
                    }
                    previewRequest.into(taskHolder.previewView);
                    return;
                }
                return;
            case 14:
                // The values are passed in a different order here, with second first and first
                // second.
                EventListenerNotifications.e((EventListener) this.second, (EventListenerNotifications) this.first, (Throwable) this.third);
                return;
            case 15:
                NativeAdRepository.r((NativeAdRepository) this.first, (Uri) this.second, (ImageView) this.third);
                return;
            case 16:
                WebView.a((WebView) this.first, (String) this.second, (ValueCallback) this.third);
                return;
            case 17:
                DefaultAdLoader$fetchAdMetadata$1.a((DefaultAdLoader) this.first, (Placement) this.second, (Response) this.third);
                return;
            case 18:
                TpatSender.a((TpatSender) this.first, (String) this.second, (String) this.third);
                return;
            case 19:
                InternalAd.b((InternalAd) this.first, (Context) this.second, (InternalLoadListener) this.third);
                return;
            case 20:
                // The third value is passed on without a cast.
                Util.b((ExecutorTask) this.first, (Runnable) this.second, this.third);
                return;
            case 21:
                VideoRendererEventListener.EventDispatcher.j((VideoRendererEventListener.EventDispatcher) this.first, (Format) this.second, (DecoderReuseEvaluation) this.third);
                return;
            default:
                // Any kind other than 0 to 21 lands here and passes the three values in order.
                io.bidmachine.rendering.internal.adform.html.a.o((io.bidmachine.rendering.internal.adform.html.a) this.first, (MraidPlacementType) this.second, (String) this.third);
                return;
        }
    }
}
