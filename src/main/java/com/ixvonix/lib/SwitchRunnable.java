/*
 * Runnable that carries a task number, a target and a payload. When run, it picks one of 30
 * actions by that number and casts target and payload to the types the action needs. Cases 0 to 28
 * are listed, and any other number, such as 29 or -1, falls to the default MobileFuse rewarded-ad
 * call. Many cases just hand both objects to a static helper in an ad or media library. Others do
 * the work inline, such as cancelling a future, releasing an audio track, or completing a future
 * or task with a computed result. A number paired with the wrong objects fails with a
 * ClassCastException only at run time.
 */
package com.ixvonix.lib;

import android.media.AudioTrack;
import android.net.Uri;
import android.util.Pair;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkerWrapper;

import com.applovin.impl.sdk.NativeCrashReporter;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.ads.Rewarded;
import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.util.ConditionVariable;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.inmobi.media.B4;
import com.inmobi.media.Gb;
import com.inmobi.media.N1;
import com.inmobi.media.X7;
import com.inmobi.media.Y1;
import com.mobilefuse.sdk.MobileFuseOmniAd;
import com.mobilefuse.sdk.MobileFuseRewardedAd;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public final class SwitchRunnable implements Runnable {
    public final int taskId;
    public final Object target;
    public final Object payload;

    /**
     * taskId must match the types of target and payload; nothing checks the pairing here, so a
     * mismatch shows up only when run is called.
     */
    public SwitchRunnable(int taskId, Object target, Object payload) {
        this.taskId = taskId;
        this.target = target;
        this.payload = payload;
    }
    @Override
    public final void run() {
        switch (taskId) {
            case 0: {
                QueryInterceptorDatabase this$0 = (QueryInterceptorDatabase) this.target;
                String str = (String) this.payload;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(str, "$sql");
                // Hands the SQL string, with an empty argument list, to onQuery on the database's
                // d field.
                this$0.d.onQuery(str, java.util.Collections.emptyList());
                return;
            }
            case 1: {
                WorkerWrapper wrapper = (WorkerWrapper) this.target;
                Future future = (ListenableFuture) this.payload;
                // Passes cancellation along: if the wrapper's own future was cancelled, the
                // payload future is cancelled too, with interruption allowed; otherwise nothing
                // happens.
                if (wrapper.getFuture().isCancelled()) {
                    future.cancel(true);
                }
                return;
            }
            // Cases 2 to 5 each pass target and payload unchanged to a static AppLovin helper; the
            // casts fix which object types each case accepts.
            case 2:
                com.applovin.impl.adview.a.q((com.applovin.impl.adview.a) this.target, (AppLovinAd) this.payload);
                return;
            case 3:
                NativeCrashReporter.a((NativeCrashReporter) this.target, (com.applovin.impl.sdk.g.b) this.payload);
                return;
            case 4:
                com.applovin.impl.sdk.j.q((com.applovin.impl.sdk.j) this.target, (AppLovinSdk.SdkInitializationListener) this.payload);
                return;
            case 5:
                com.applovin.impl.sdk.m.b((com.applovin.impl.sdk.m) this.target, (Long) this.payload);
                return;
            case 6: {
                ImageView view = (ImageView) this.target;
                // The helper takes the Uri first and the view second, the reverse of how the
                // fields are stored.
                ImageViewUtils.e((Uri) this.payload, view);
                return;
            }
            case 7: {
                ListScroller scroller = (ListScroller) this.target;
                RecyclerView.LayoutManager     manager = (RecyclerView.LayoutManager    ) this.payload;
                Intrinsics.checkNotNullParameter(scroller, "this$0");
                Intrinsics.checkNotNullParameter(manager, "$manager");
                LinearLayoutManager     linearLayoutManager =     (LinearLayoutManager    ) manager;
                // Requests a new layout only when the last visible item is the adapter's final
                // item; for example, last visible position 9 with 10 items matches. The manager
                // must be a LinearLayoutManager or the cast fails.
                if (linearLayoutManager.findLastVisibleItemPosition() + 1 == scroller.adapter.getItemCount()) {
                    linearLayoutManager.requestLayout();
                    return;
                }
                return;
            }
            // Cases 8 to 10 pass a Chartboost callback and its ad object to static helpers, for
            // rewarded, banner and interstitial ads in that order.
            case 8:
                com.chartboost.sdk.impl.ha.a((RewardedCallback) this.target, (Rewarded) this.payload);
                return;
            case 9:
                com.chartboost.sdk.impl.p1.a((BannerCallback) this.target, (Banner) this.payload);
                return;
            case 10:
                com.chartboost.sdk.impl.t7.a((InterstitialCallback) this.target, (Interstitial) this.payload);
                return;
            case 11: {
                MediaSourcePlaylist.ForwardingListener forwardingListener = (MediaSourcePlaylist.ForwardingListener) this.target;
                Pair eventParameters = (Pair) this.payload;
                // The pair holds the window index first and the period id second, and both are
                // forwarded to the playlist's event listener.
                forwardingListener.this$0.eventListener.dispatchPeriodEvent((Integer) eventParameters.first, (PlaybackSource.PeriodId) eventParameters.second);
                return;
            }
            case 12: {
                AudioEventListener.EventDispatcher dispatcher = (AudioEventListener.EventDispatcher) this.target;
                Exception error = (Exception) this.payload;
                AudioEventListener listener = dispatcher.listener;
                int sdkInt = DeviceUtils.SDK_INT;
                // Forwards the codec error to the dispatcher's listener on whatever thread runs
                // this task.
                listener.onAudioCodecError(error);
                return;
            }
            case 13: {
                AudioTrack audioTrack = (AudioTrack) this.target;
                ConditionVariable condition = (ConditionVariable) this.payload;
                Object obj = AudioOutputSink.releaseExecutorLock;
                // Release the track, then shut the shared executor down once no release is pending.
                try {
                    audioTrack.flush();
                    audioTrack.release();
                    return;
                } finally {
                    // The finally block also runs after the return in try, so the condition opens
                    // even if flush or release throws, and a thread waiting on it is released.
                    condition.open();
                    synchronized (AudioOutputSink.releaseExecutorLock) {
                        // The pending count is decremented under the shared lock, and the release
                        // that brings it to 0 shuts down and clears the executor. For example,
                        // with two releases queued, only the second does this.
                        if (--AudioOutputSink.pendingReleaseCount == 0) {
                            AudioOutputSink.releaseExecutor.shutdown();
                            AudioOutputSink.releaseExecutor = null;
                        }
                    }
                }
            }
            case 14: {
                // Reports loaded DRM keys to the payload listener, using the dispatcher's window
                // index and media period id.
                DrmSessionEventListener.EventDispatcher entry = (DrmSessionEventListener.EventDispatcher) this.target;
                ((DrmSessionEventListener) this.payload).onDrmKeysLoaded(entry.windowIndex, entry.mediaPeriodId);
                return;
            }
            case 15: {
                // Hands the download manager's current downloads list to the service's
                // notifyDownloads.
                DownloadServiceBase.ManagerHelper helper = (DownloadServiceBase.ManagerHelper) this.target;
                ((DownloadServiceBase) this.payload).notifyDownloads(helper.downloadManager.downloads);
                return;
            }
            case 16: {
                VideoEventListener.EventDispatcher dispatcher = (VideoEventListener.EventDispatcher) this.target;
                String decoderName = (String) this.payload;
                VideoEventListener listener = dispatcher.listener;
                int sdkInt = DeviceUtils.SDK_INT;
                // Forwards the released decoder's name to the video listener.
                listener.onVideoDecoderReleased(decoderName);
                return;
            }
            case 17: {
                DeferredProvider provider = (DeferredProvider) this.target;
                ValueProvider value = (ValueProvider) this.payload;
                // Provide-once rule: a second call finds the delegate already set and throws
                // IllegalStateException before touching the handler.
                if (provider.delegate != DeferredProvider.NOT_PROVIDED) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                Deferred.Handler handler;
                // The handler is taken and cleared, and the delegate set, together under the
                // provider's lock, so code that also locks on the provider sees the swap as one
                // step.
                synchronized (provider) {
                    handler = provider.handler;
                    provider.handler = null;
                    provider.delegate = value;
                }
                // The handler is called outside the lock, with the value just stored.
                handler.handle(value);
                return;
            }
            case 18: {
                // The map entry's key is the handler that receives the event; the entry's value is
                // not used.
                Map.Entry entry = (Map.Entry) this.target;
                Event event = (Event) this.payload;
                ((EventHandler) entry.getKey()).handle(event);
                return;
            }
            case 19: {
                Callable callable = (Callable) this.target;
                ResolvableFuture.Completer completer = (ResolvableFuture.Completer) this.payload;
                // The callable's result completes the future. An Exception it throws completes the
                // future with that failure instead, while a Throwable that is not an Exception
                // escapes run.
                try {
                    Object result = callable.call();
                    ((ResolvableFuture$CompleterImpl) completer).this$0.set(result);
                    return;
                } catch (Exception e) {
                    ((ResolvableFuture$CompleterImpl) completer).this$0.setException(e);
                    return;
                }
            }
            case 20: {
                FirebaseMessaging messaging = (FirebaseMessaging) this.target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.payload;
                com.google.firebase.messaging.a store = FirebaseMessaging.l;
                // The task completes with the result of messaging.a(), or with the Exception that
                // call throws.
                try {
                    taskCompletionSource.setResult(messaging.a());
                    return;
                } catch (Exception e2) {
                    taskCompletionSource.setException(e2);
                    return;
                }
            }
            // Cases 21 to 27 hand target and payload to static InMobi helpers. Cases 21 and 22
            // both call Gb.a and differ only in payload type, and case 25 passes the target first
            // without a cast.
            case 21:
                Gb.a((Gb) this.target, (com.inmobi.media.mb) this.payload);
                return;
            case 22:
                Gb.a((Gb) this.target, (Map) this.payload);
                return;
            case 23:
                Y1.a((N1) this.target, (B4) this.payload);
                return;
            case 24:
                com.inmobi.media.i1.a((com.inmobi.media.i1) this.target, (RelativeLayout) this.payload);
                return;
            case 25:
                com.inmobi.media.l7.a(this.target, (com.inmobi.media.l7) this.payload);
                return;
            case 26:
                com.inmobi.media.u5.a((com.inmobi.media.u5) this.target, (X7) this.payload);
                return;
            case 27:
                com.inmobi.media.w0.a((com.inmobi.media.w0) this.target, (com.inmobi.media.mb) this.payload);
                return;
            // Case 28 and the default pass a MobileFuse ad, with its position or listener, to
            // static helpers.
            case 28:
                MobileFuseOmniAd.i((MobileFuseOmniAd) this.target, (MobileFuseOmniAd.Position) this.payload);
                return;
            default:
                MobileFuseRewardedAd.e((MobileFuseRewardedAd) this.target, (MobileFuseRewardedAd.Listener) this.payload);
                return;
        }
    }
}
