/*
 * Packs many small deferred actions into one Runnable. The integer chosen at construction picks a
 * branch in run, and the two stored objects are cast to the types that branch expects. The creator
 * must therefore pair each number with matching argument types, or run throws ClassCastException.
 * Branches 0 to 3, 13, 15 to 28 and the fallback only forward the pair to a static method. The
 * other branches do app work on views, dialogs, images and ads, and any number outside 0 to 28
 * reaches the fallback branch.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioTrack;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.inmobi.media.M7;
import com.inmobi.media.P7;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.maticoo.sdk.ad.utils.GpUtil;
import com.maticoo.sdk.videocache.ProxyCacheException;
import com.maticoo.sdk.videocache.preload.PreloadTaskRunnable;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.activity.fragment.DailyGuideDialogFragment;
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment;
import com.norsalix.art.ad.BannerAdView;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.DailyRewardsItemView;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedRequestError;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.tonyodev.fetch2.Download;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.store.core.api.Store;

import io.bidmachine.ads.networks.gam_dynamic.WaterfallLoader;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.VideoSize;
import io.bidmachine.media3.common.util.ConditionVariable;
import io.bidmachine.media3.exoplayer.audio.DefaultAudioSink;
import io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper;
import io.bidmachine.media3.exoplayer.source.ads.AdsMediaSource;
import io.bidmachine.media3.exoplayer.video.VideoRendererEventListener;
import io.bidmachine.media3.extractor.SeekMap;
import io.bidmachine.protobuf.Waterfall;

import java.lang.ref.WeakReference;

public final class DispatchRunnable4 implements Runnable {
    public final int classId;
    /**
     * Arguments for the chosen branch, typed as Object; their real types depend on classId, and
     * branch 11 accepts a null first value, in which case it does no work.
     */
    public final Object first;
    public final Object second;

    public DispatchRunnable4(int i, Object obj, Object obj2) {
        this.classId = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ShimmerFrameLayout shimmerFrameLayout;
        boolean z;
        // Only branch 6 reads this; it becomes true just when the shimmer is already running.
        boolean z2 = false;
        switch (this.classId) {
            case 0:
                // Branches 0 to 3 pass the pair straight to static methods of the cast types, with
                // no checks here.
                com.inmobi.media.y8.a((M7) this.first, (P7) this.second);
                return;
            case 1:
                InMobiSdk.c((SdkInitializationListener) this.first, (String) this.second);
                return;
            case 2:
                GpUtil.b((Context) this.first, (String) this.second);
                return;
            case 3:
                PreloadTaskRunnable.a((PreloadTaskRunnable) this.first, (ProxyCacheException) this.second);
                return;
            case 4:
                AnchorView anchorView = (AnchorView) this.first;
                PaintingTaskListActivity activity = (PaintingTaskListActivity) this.second;
                NullChecks.checkParameterNotNull(activity, "this$0");
                // The anchor's horizontal centre on screen becomes the dialog's start margin: a
                // view with its left edge at x 100 and a width of 60 gives 100 + 30 = 130.
                int[] location = new int[2];
                anchorView.getLocationOnScreen(location);
                int width = location[0] + (anchorView.getWidth() / 2);

                // The dialog gets a listener built on the activity, set through its guideData
                // field before it is shown.
                DailyGuide.Listener task = new DailyGuide.Listener(activity);
                DailyGuideDialogFragment dialogFragment = new DailyGuideDialogFragment();
                dialogFragment.guideData = task;
                // The dialog cannot be dismissed by back or an outside touch; it is shown under
                // the tag daily_guide in the activity's fragment manager.
                dialogFragment.setCancelable(false);
                Bundle bundle = new Bundle();
                int marginStart = width;
                bundle.putInt("marginStart", marginStart);
                dialogFragment.setArguments(bundle);
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                NullChecks.checkValueNotNull(supportFragmentManager, "supportFragmentManager");
                dialogFragment.show(supportFragmentManager, "daily_guide");
                return;
            case 5:
                TaskFinishedWithRecommendListActivity activity2 = (TaskFinishedWithRecommendListActivity) this.first;
                String taskId = (String) this.second;
                boolean enabled = TaskFinishedWithRecommendListActivity.FLAG;
                NullChecks.checkParameterNotNull(activity2, "this$0");
                NullChecks.checkParameterNotNull(taskId, "$taskId");
                // Opens the chosen task with the source label recommend.
                activity2.openTask(taskId, "recommend");
                return;
            case 6:
                TaskFinishedWithRecommendListActivity activity3 = (TaskFinishedWithRecommendListActivity) this.first;
                String paramName = "this$0";
                NullChecks.checkParameterNotNull(activity3, paramName);
                boolean enabled2 = TaskFinishedWithRecommendListActivity.FLAG;
                // Refreshes the views and reports the task id as shown, then restores the preview
                // from its weak reference; a cleared reference leaves the image view unchanged.
                activity3.updateViews();
                TaskFinishedWithRecommendListActivity.onTaskShown(activity3, ((PaintingTask) this.second).getId());
                WeakReference<Bitmap> weakReference = activity3.previewBitmapRef;
                if (weakReference != null) {
                    Bitmap bitmap = weakReference.get();
                    if (bitmap != null) {
                        AppCompatImageView imageView = activity3.previewImageView;
                        if (imageView != null) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                }
                // The debug view is made visible only while the debug flag is on; this branch
                // never hides it.
                if (DebugFlags.isEnabled()) {
                    View view = activity3.debugView;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                }
                RemoveAdsViewModel removeAdsViewModel = activity3.mBillingViewModel;
                // An unset billing view model ends the branch with an exception before any change
                // to the ads or the shimmer.
                if (removeAdsViewModel == null) {
                    NullChecks.throwUninitialized("mBillingViewModel");
                    throw null;
                }
                // An ad container that is already gone stays gone
                if (!removeAdsViewModel.isAdRemoved() && !activity3.adsHidden) {
                    View view2 = activity3.adContainer;
                    z = view2 != null && view2.getVisibility() == View.GONE;
                } else {
                    z = true;
                }
                if (z) {
                    View view3 = activity3.adContainer;
                    if (view3 != null) {
                        view3.setVisibility(View.GONE);
                    }
                } else {
                    View adView = activity3.adContainer;
                    if (adView != null) {
                        adView.setVisibility(View.VISIBLE);
                    }
                }
                // z is reused here: it is true only when a shimmer layout exists and is not
                // already running, so a running shimmer is not restarted.
                ShimmerFrameLayout shimmerFrameLayout2 = activity3.shimmerLayout;
                if (shimmerFrameLayout2 != null) {
                    if (shimmerFrameLayout2.isShimmerStarted()) {
                        z2 = true;
                    }
                    z = !z2;
                } else {
                    z = false;
                }
                if (z && (shimmerFrameLayout = activity3.shimmerLayout) != null) {
                    shimmerFrameLayout.startShimmer();
                    return;
                }
                return;
            case 7:
                TaskDetailDialogFragment fragment = (TaskDetailDialogFragment) this.first;
                String animationPath = (String) this.second;
                NullChecks.checkParameterNotNull(fragment, "this$0");
                // Nothing happens if the fragment is no longer attached to an activity; otherwise
                // a setup job is launched on a new job-backed scope on the main dispatcher, and
                // the preview for the given path is requested after that launch.
                FragmentActivity activity4 = fragment.getActivity();
                if (activity4 != null) {
                    CoroutineLauncher.launch(ScopeFactory.create(CoroutineLauncher.newJob()), MainDispatcher.dispatcher, 0, new DetailSetupJob(fragment, activity4, null), 2);
                    fragment.showLottiePreview(animationPath);
                }
                return;
            case 8:
                BannerAdView bannerAdView = (BannerAdView) this.first;
                Context context = (Context) this.second;
                NullChecks.checkParameterNotNull(bannerAdView, "this$0");
                NullChecks.checkParameterNotNull(context, "$context");
                // Loads the banner with the given context once both values pass the null checks.
                bannerAdView.loadAd(context);
                return;
            case 9:
                AnimatedContainer container = (AnimatedContainer) this.first;
                Animation animation = (Animation) this.second;
                NullChecks.checkParameterNotNull(container, "this$0");
                View view4 = container.clContainer;
                // Starts the animation on the container view; an unset container throws instead.
                if (view4 != null) {
                    view4.startAnimation(animation);
                    return;
                } else {
                    NullChecks.throwUninitialized("clContainer");
                    throw null;
                }
            case 10:
                PreviewAdapter.PreviewHolder holder = (PreviewAdapter.PreviewHolder) this.first;
                PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief) this.second;
                int holderState = PreviewAdapter.PreviewHolder.STATE;
                NullChecks.checkParameterNotNull(holder, "this$0");
                NullChecks.checkParameterNotNull(paintingTaskBrief, "$task");
                // Loads only while the image view's context is still alive. The finished preview
                // is preferred, with the plain preview as the fallback when it is null. The image
                // is requested at the view's current size, which is 0 by 0 for a view not yet laid
                // out.
                if (ActivityChecks.isAlive(holder.imageView.getContext())) {
                    RequestManager requestManager = Glide.with(holder.imageView.getContext());
                    String previewFinish = paintingTaskBrief.getPreviewFinish();
                    requestManager.load(previewFinish == null ? paintingTaskBrief.getPreview(false, false) : previewFinish).override(holder.imageView.getWidth(), holder.imageView.getHeight()).into(holder.imageView);
                    return;
                }
                return;
            case 11:
                String finishedPath = (String) this.first;
                DailyRewardsItemView dailyRewardsItemView = (DailyRewardsItemView) this.second;
                int itemState = DailyRewardsItemView.STATE;
                NullChecks.checkParameterNotNull(dailyRewardsItemView, "this$0");
                // A null path skips all work and leaves the current image in place.
                if (finishedPath != null) {
                    int width2 = dailyRewardsItemView.finishedImageView.getWidth();
                    Bitmap scaledBitmap = null;
                    Bitmap bitmap2;
                    try {
                        // A bounds-only decode reads the file's size without pixels, so the height
                        // keeps the aspect ratio at the view's width: a 1000 by 1500 file in a
                        // 300-wide view gives 300 * 1500 / 1000 = 450.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(finishedPath, options);
                        int height = (int) (((float) width2) * options.outHeight / options.outWidth);
                        // The real decode halves each side and uses two bytes per pixel to save
                        // memory; the 1000 by 1500 file comes out at 500 by 750, so it is rescaled
                        // to 300 by 450 and the larger copy is recycled.
                        BitmapFactory.Options options2 = new BitmapFactory.Options();
                        options2.inMutable = true;
                        options2.inSampleSize = 2;
                        options2.inPreferredConfig = Bitmap.Config.RGB_565;
                        bitmap2 = BitmapFactory.decodeFile(finishedPath, options2);
                        if (bitmap2.getWidth() != width2 || bitmap2.getHeight() != height) {
                            scaledBitmap = Bitmap.createScaledBitmap(bitmap2, width2, height, true);
                            bitmap2.recycle();
                            bitmap2 = scaledBitmap;
                        }
                    } catch (Exception e) {
                        Log2.error("VideoGenerator", "getFinishedBitmap finishedPath:" + finishedPath + " ex: " + e);
                        bitmap2 = scaledBitmap;
                    }
                    // A failed decode keeps whatever bitmap reference the view already held;
                    // because that reference is weak, the image set below may still be null if the
                    // bitmap was collected.
                    if (bitmap2 != null) {
                        dailyRewardsItemView.finishedBitmapRef = new WeakReference<>(bitmap2);
                    }
                    WeakReference<Bitmap> weakReference2 = dailyRewardsItemView.finishedBitmapRef;
                    if (weakReference2 != null) {
                        dailyRewardsItemView.finishedImageView.setImageBitmap(weakReference2.get());
                        return;
                    } else {
                        dailyRewardsItemView.finishedImageView.setImageBitmap(null);
                        return;
                    }
                }
                return;
            case 12:
                PagingAdapterBase adapter = (PagingAdapterBase) this.first;
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.second;
                NullChecks.checkParameterNotNull(adapter, "this$0");
                NullChecks.checkParameterNotNull(viewHolder, "$viewHolder");
                adapter.setClickCount(viewHolder.itemView.getWidth());
                return;
            case 13:
                // Branches 13 and 15 to 17 forward the pair unchanged to static methods on the ad
                // and store types named in the casts; nothing here checks the values first.
                RewardedAdEventListenerNotifications.h((EventListener) this.first, (RewardedRequestError) this.second);
                return;
            case 14:
                DownloadHandler downloadHandler = (DownloadHandler) this.first;
                Download download = (Download) this.second;
                // Only the download is null-checked; the handler is called directly.
                NullChecks.checkParameterNotNull(download, "$download");
                downloadHandler.onDownload(download);
                return;
            case 15:
                ShowOperationState.b((ShowOperationState) this.first, (String) this.second);
                return;
            case 16:
                Store.a((Integer) this.first, (String) this.second);
                return;
            case 17:
                WaterfallLoader.c((WaterfallLoader) this.first, (Waterfall.Configuration.AdUnit) this.second);
                return;
            case 18:
                // Branches 18 to 23 hand a loaded ad, a paid value or a network result to a static
                // method on the callback type; a wrongly paired object fails at the cast.
                RewardedAdLoader.LoadCallback.onAdLoaded((RewardedAdLoader.LoadCallback) this.first, (RewardedAd) this.second);
                return;
            case 19:
                AdRevenueTracker.PaidListener.onPaid((AdRevenueTracker.PaidListener) this.first, (AdValue) this.second);
                return;
            case 20:
                RewardedAdPreloader.LoadCallback.onAdLoaded((RewardedAdPreloader.LoadCallback) this.first, (RewardedAd) this.second);
                return;
            case 21:
                InterstitialAdLoader.LoadCallback.onAdLoaded((InterstitialAdLoader.LoadCallback) this.first, (AdManagerInterstitialAd) this.second);
                return;
            case 22:
                RewardedRevenueTracker.PaidListener.onPaid((RewardedRevenueTracker.PaidListener) this.first, (AdValue) this.second);
                return;
            case 23:
                NetworkTracker.Callback.onResult((NetworkTracker.Callback) this.first, (io.bidmachine.analytics.tracker.network.e) this.second);
                return;
            case 24:
                // Branches 24 to 28 and the fallback pass media player objects to static methods;
                // the fallback also receives any classId below 0 or above 28.
                SimpleBasePlayer.L((SimpleBasePlayer) this.first, (com.google.common.util.concurrent.ListenableFuture) this.second);
                return;
            case 25:
                DefaultAudioSink.a((AudioTrack) this.first, (ConditionVariable) this.second);
                return;
            case 26:
                OfflineLicenseHelper.d((OfflineLicenseHelper) this.first, (com.google.common.util.concurrent.SettableFuture) this.second);
                return;
            case 27:
                io.bidmachine.media3.exoplayer.source.b.c((io.bidmachine.media3.exoplayer.source.b) this.first,
                        (SeekMap) this.second);
                return;
            case 28:
                AdsMediaSource.c((AdsMediaSource) this.first, (AdsMediaSource.c) this.second);
                return;
            default:
                VideoRendererEventListener.EventDispatcher.e((VideoRendererEventListener.EventDispatcher) this.first,
                        (VideoSize) this.second);
                return;
        }
    }
}
