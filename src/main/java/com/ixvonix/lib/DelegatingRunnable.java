/*
 * Bundles an integer type, a target and an argument so that one Runnable class can carry many
 * different deferred calls. run() switches on type, casts target and argument to the classes that
 * branch expects and performs that branch's work. Most branches forward the pair to a static
 * helper. A few do the work inline: showing a bitmap, loading a preview image or GIF with Glide,
 * downloading one byte range of a file, and invoking a result callback or a download handler. Each
 * type must be paired with objects of the matching classes, since the casts happen only when run()
 * executes.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.R9;
import com.inmobi.media.Y5;
import com.inmobi.media.l5;
import com.moloco.sdk.internal.MolocoLogger;
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment;
import com.norsalix.art.view.ConstellationsRewardTaskAnimationView;
import com.norsalix.art.view.MultipleTextViewGroup;
import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2core.DownloadBlockInfo;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.vungle.ads.NativeAd;
import com.vungle.ads.NativeAd$adPlayCallback$1;
import com.vungle.ads.VungleError;
import com.vungle.ads.internal.persistence.FilePreferences;

import io.bidmachine.BidMachineAd$d;
import io.bidmachine.analytics.entity.Event;
import io.bidmachine.media3.common.util.NetworkTypeObserver;
import io.bidmachine.media3.exoplayer.DecoderCounters;
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener;
import io.bidmachine.utils.BMError;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public final class DelegatingRunnable implements Runnable {
    /**
     * Selects the branch in run(); any value without a case of its own, 7 among them, as well as
     * any negative value or any value above 28, reaches the default branch.
     */
    public final int type;
    /**
     * First object given to the branch; in most branches it receives the work, though in case 8 it
     * is the bitmap and in case 6 a string.
     */
    public final Object target;
    public final Object argument;

    public DelegatingRunnable(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Default and upper bound for the decoded width in cases 9 and 11: a view not yet measured
        // (width 0) gets 512 pixels, and a wider view is capped at 512.
        int width = 512;
        // A mismatched target or argument fails here with ClassCastException when the runnable
        // executes, not when it is built.
        switch (this.type) {
            case 0:
                // Cases 0 to 6, 10, 12 to 14 and 18 onward only forward target and argument to a
                // static method and return.
                Y5.a((Y5) this.target, (Context) this.argument);
                return;
            case 1:
                com.inmobi.media.i1.b((com.inmobi.media.i1) this.target, (AdMetaInfo) this.argument);
                return;
            case 2:
                l5.B((l5) this.target, (AdMetaInfo) this.argument);
                return;
            case 3:
                com.inmobi.media.o0.a((com.inmobi.media.k7) this.target, (com.inmobi.media.w0) this.argument);
                return;
            case 4:
                com.inmobi.media.w0.a((com.inmobi.media.w0) this.target, (JSONObject) this.argument);
                return;
            case 5:
                com.inmobi.media.w0.c((com.inmobi.media.w0) this.target, (R9) this.argument);
                return;
            case 6:
                MolocoLogger.a((String) this.target, (String) this.argument);
                return;
            case 8: {
                Bitmap bitmap = (Bitmap) this.target;
                TaskDetailDialogFragment fragment = (TaskDetailDialogFragment) this.argument;
                KotlinChecks.checkParameterNotNull(fragment, "this$0");
                // A recycled bitmap can no longer be drawn, so it is skipped just like a null one,
                // and the fragment's image view keeps whatever it showed before.
                if (bitmap != null && !bitmap.isRecycled()) {
                    AppCompatImageView imageView = fragment.ivPreviewAnimation;
                    // Reading the preview view before the fragment has set it is reported through
                    // throwUninitialized with the field's name.
                    if (imageView == null) {
                        KotlinChecks.throwUninitialized("ivPreviewAnimation");
                        throw null;
                    }
                    imageView.setImageBitmap(bitmap);
                }
                return;
            }
            case 9: {
                ConstellationsRewardTaskAnimationView view = (ConstellationsRewardTaskAnimationView) this.target;
                String uri = (String) this.argument;
                int marker = ConstellationsRewardTaskAnimationView.initMarker;
                KotlinChecks.checkParameterNotNull(view, "this$0");
                KotlinChecks.checkParameterNotNull(uri, "$uri");
                // Nothing is loaded when ActivityChecks.isAlive rejects the image view's context.
                if (ActivityChecks.isAlive(view.imageView.getContext())) {
                    if (view.imageView.getWidth() > 0) {
                        width = Math.min(view.imageView.getWidth(), 512);
                    }
                    // Height follows a 9:16 portrait shape: a 300 px view gives 300 by 533, and an
                    // unmeasured view gives 512 by 910 after the cast truncates.
                    int height = (int) (width * 16.0F / 9.0F);
                    Glide.with(view.imageView.getContext()).load(uri).override(width, height).into(view.imageView);
                }
                return;
            }
            case 10:
                MultipleTextViewGroup.applyTexts((MultipleTextViewGroup) this.target, (List) this.argument);
                return;
            case 11: {
                PagingAdapterBase.PagingViewHolderBase holder = (PagingAdapterBase.PagingViewHolderBase) this.target;
                String path = (String) this.argument;
                KotlinChecks.checkParameterNotNull(holder, "this$0");
                KotlinChecks.checkParameterNotNull(path, "$path");
                if (ActivityChecks.isAlive(holder.getPreviewImage().getContext())) {
                    if (holder.getPreviewImage().getWidth() > 0) {
                        width = Math.min(holder.getPreviewImage().getWidth(), 512);
                    }
                    // Layout mode 1 uses the tall 1.7777778 ratio and any other mode a square: a
                    // 720 px view is capped to 512 and gets height 910 in mode 1, or 512 in other
                    // modes.
                    int height = (int) (width * (holder.getLayoutMode() == 1 ? 1.7777778F : 1.0F));
                    // The GIF is decoded from the local file at path, and GifLoadListener is built
                    // with the holder to handle the load result.
                    Glide.with(holder.getPreviewImage().getContext()).asGif().load(new File(path))
                            .override(width, height).addListener(new GifLoadListener(holder)).into(holder.getPreviewImage());
                }
                return;
            }
            case 12:
                LinkHandler.c((LinkHandler) this.target, (List) this.argument);
                return;
            case 13:
                SmaatoSdkRepository.a((Consumer) this.target, (Exception) this.argument);
                return;
            case 14:
                RewardedAdEventListenerNotifications.d((RewardedAdEventListenerNotifications) this.target, (Consumer) this.argument);
                return;
            case 15: {
                // Downloads one slice (a byte range) of a download, writing its bytes into the
                // downloader's shared output and recording the slice's own progress in a small
                // file.
                SliceFileDownloader fileDownloader = (SliceFileDownloader) this.target;
                FileSlice fileSlice = (FileSlice) this.argument;
                KotlinChecks.checkParameterNotNull(fileDownloader, "this$0");
                KotlinChecks.checkParameterNotNull(fileSlice, "$fileSlice");
                // Renaming the thread after the download and slice position only affects the
                // thread name, so any failure to rename is ignored.
                try {
                    Thread.currentThread().setName(
                            fileDownloader.getDownload().c + "-" + fileDownloader.getDownload().b + "-Slice-" + fileSlice.position);
                } catch (Exception unused) {
                }
                // Progress record handed to the delegate, filled from the slice's id, position,
                // byte bounds and bytes already fetched.
                DownloadBlockInfo blockInfo = new DownloadBlockInfo();
                blockInfo.b = fileSlice.downloadId;
                blockInfo.c = fileSlice.position;
                blockInfo.g = fileSlice.downloadedBytes;
                blockInfo.d = fileSlice.startBytes;
                blockInfo.f = fileSlice.endBytes;
                long sliceStart = fileSlice.startBytes;
                // Resumes from startBytes plus downloadedBytes: a slice starting at 1000 that
                // already has 200 bytes requests data from byte 1200.
                HttpDownloader.Request request = RequestUtils.buildRequest((Download) fileDownloader.getDownload(),
                        fileSlice.downloadedBytes + sliceStart, 0L, null, fileSlice.position + 1, 12);
                RandomAccessFile randomAccessFile = null;
                HttpDownloader.Response response = null;
                try {
                    // The per-slice file under tempDirectory holds the slice's downloaded byte
                    // count.
                    File file = FileUtils.getOrCreateFile(
                            RequestUtils.getSlicePath(fileSlice.downloadId, fileSlice.position, fileDownloader.tempDirectory));
                    randomAccessFile = new RandomAccessFile(file, "rw");
                    response = fileDownloader.httpDownloader.execute(request, fileDownloader.interruptMonitor);
                    // Bytes are copied only from a successful response while the downloader is
                    // neither interrupted nor terminated; otherwise the else branch decides which
                    // error, if any, to raise.
                    if (!fileDownloader.interrupted && !fileDownloader.terminated && response != null && response.successful) {
                        fileDownloader.httpDownloader.onServerResponse(request);
                        byte[] buffer = new byte[8192];
                        InputStream inputStream = response.byteStream;
                        // A response without a body stream yields -1, which ends the loop before
                        // any write.
                        int read = inputStream != null ? inputStream.read(buffer, 0, 8192) : -1;
                        long endBytes = fileSlice.endBytes;
                        // An end bound below 1 counts as 0, so for a download of known length
                        // remaining is zero or negative and nothing is copied; only unknownLength
                        // lets the loop run without a bound.
                        if (endBytes < 1) {
                            endBytes = 0;
                        }
                        // Bytes still owed to this slice: with endBytes 2000, startBytes 1000 and
                        // 900 downloaded, 100 remain.
                        long remaining = endBytes - (fileSlice.startBytes + fileSlice.downloadedBytes);
                        long nanoTime = System.nanoTime();
                        while ((fileDownloader.unknownLength || remaining > 0) && read != -1
                                && !fileDownloader.terminated && !fileDownloader.interrupted) {
                            // -1 marks the last chunk once it has been cut to the bytes still missing
                            int nextRead;
                            // Continuing that example, a read of 8192 bytes is cut to 100, so no
                            // byte past the slice's end reaches the output.
                            if (!fileDownloader.unknownLength && read > remaining) {
                                read = (int) remaining;
                                nextRead = -1;
                            } else {
                                nextRead = read;
                            }
                            // Each chunk goes to the absolute position just after what this slice
                            // has already written, so several slices can fill one output.
                            long writeOffset = fileSlice.startBytes + fileSlice.downloadedBytes;
                            // The lock serializes use of the shared output, its write offset and
                            // totalDownloaded; the stop flags are checked again inside because
                            // they may change while a read is in progress.
                            synchronized (fileDownloader.lock) {
                                if (!fileDownloader.terminated && !fileDownloader.interrupted) {
                                    OutputResource outputResource = fileDownloader.outputResource;
                                    if (outputResource != null) {
                                        outputResource.setWriteOffset(writeOffset);
                                    }
                                    OutputResource outputResource2 = fileDownloader.outputResource;
                                    if (outputResource2 != null) {
                                        outputResource2.write(buffer, read);
                                    }
                                    if (!fileDownloader.terminated && !fileDownloader.interrupted) {
                                        fileSlice.downloadedBytes += read;
                                        // The progress file is truncated and rewritten on each
                                        // chunk, so it holds exactly one long: the slice's current
                                        // downloaded count.
                                        randomAccessFile.seek(0);
                                        randomAccessFile.setLength(0);
                                        randomAccessFile.writeLong(fileSlice.downloadedBytes);
                                        fileDownloader.totalDownloaded += read;
                                    }
                                    // Block updates are throttled to progressInterval; the timer
                                    // restarts whenever an interval has elapsed, even if stopping
                                    // suppressed the callback.
                                    if (FileUtils.hasIntervalElapsed(nanoTime, System.nanoTime(), fileDownloader.progressInterval)) {
                                        if (!fileDownloader.terminated && !fileDownloader.interrupted) {
                                            blockInfo.g = fileSlice.downloadedBytes;
                                            FileDownloaderContract.Delegate delegate = fileDownloader.delegate;
                                            if (delegate != null) {
                                                delegate.onDownloadBlockUpdated(fileDownloader.getDownload(), blockInfo, fileDownloader.sliceCount);
                                            }
                                        }
                                        nanoTime = System.nanoTime();
                                    }
                                }
                            }
                            // The next chunk is read only while running and not after a cut final
                            // chunk; otherwise read takes nextRead, and the loop ends through its
                            // -1 or stop condition.
                            if (!fileDownloader.terminated && !fileDownloader.interrupted && nextRead != -1) {
                                InputStream inputStream2 = response.byteStream;
                                read = inputStream2 != null ? inputStream2.read(buffer, 0, 8192) : -1;
                                // With unknown length remaining is left unchanged, since there is
                                // no end bound to measure against.
                                if (!fileDownloader.unknownLength) {
                                    remaining = endBytes - (fileSlice.startBytes + fileSlice.downloadedBytes);
                                }
                            } else {
                                read = nextRead;
                            }
                        }
                    } else {
                        // Errors are raised only while the downloader is still running; a stopped
                        // downloader leaves this branch quietly, and any DownloadException thrown
                        // is caught below and stored in failure.
                        if (response == null && !fileDownloader.terminated && !fileDownloader.interrupted) {
                            throw new DownloadException("empty_response_body");
                        }
                        if (response != null && !response.successful && !fileDownloader.terminated && !fileDownloader.interrupted) {
                            throw new DownloadException("request_not_successful");
                        }
                        if (!fileDownloader.terminated && !fileDownloader.interrupted) {
                            throw new DownloadException("unknown");
                        }
                    }
                } catch (Exception e) {
                    // Any failure, including I/O errors while writing, is logged and kept in
                    // failure instead of propagating out of run().
                    fileDownloader.logger.error("FileDownloader downloads slice " + fileSlice, e);
                    fileDownloader.failure = e;
                } finally {
                    // Cleanup runs on every path: the response is disconnected and the progress
                    // file closed, each guarded so one failure does not skip the other.
                    if (response != null) {
                        try {
                            fileDownloader.httpDownloader.disconnect(response);
                        } catch (Exception e) {
                            fileDownloader.logger.error("FileDownloader", e);
                        }
                    }
                    if (randomAccessFile != null) {
                        try {
                            randomAccessFile.close();
                        } catch (Exception e) {
                            fileDownloader.logger.error("FileDownloader", e);
                        }
                    }
                    // completedSlices grows for every slice run, whether it succeeded, failed or
                    // was stopped, under the same lock as the other shared counters.
                    synchronized (fileDownloader.lock) {
                        fileDownloader.completedSlices++;
                    }
                }
                return;
            }
            case 16: {
                Func resultCallback = (Func) this.target;
                PairValue enqueuedPair = (PairValue) this.argument;
                KotlinChecks.checkParameterNotNull(enqueuedPair, "$enqueuedPair");
                // A null callback is allowed, and the pair's second value is then dropped.
                if (resultCallback != null) {
                    resultCallback.call(enqueuedPair.second);
                    return;
                }
                return;
            }
            case 17: {
                DownloadHandler downloadHandler = (DownloadHandler) this.target;
                Download download = (Download) this.argument;
                KotlinChecks.checkParameterNotNull(download, "$download");
                // Only the download is null-checked; the handler is used as given.
                downloadHandler.processDownload(download);
                return;
            }
            case 18:
                BiddingBaseManager.b((BiddingBaseManager) this.target, (String) this.argument);
                return;
            case 19:
                NativeAd$adPlayCallback$1.b((NativeAd) this.target, (VungleError) this.argument);
                return;
            case 20:
                FilePreferences.a((FilePreferences) this.target, (Serializable) this.argument);
                return;
            case 21:
                BidMachineAd$d.a((BidMachineAd$d) this.target, (BMError) this.argument);
                return;
            case 22:
                InterstitialAdLoader.LoadCallback.onAdFailedToLoad(
                        (InterstitialAdLoader.LoadCallback) this.target, (AdManagerInterstitialAd) this.argument);
                return;
            case 23:
                AdMobAdLoader.PaidEventListener.onPaidEvent((AdMobAdLoader.PaidEventListener) this.target, (AdValue) this.argument);
                return;
            case 24:
                InterstitialAdPreloader.LoadCallback.onAdFailedToLoad(
                        (InterstitialAdPreloader.LoadCallback) this.target, (AdManagerInterstitialAd) this.argument);
                return;
            case 25:
                BannerAdLoader.LoadCallback.onAdFailedToLoad((BannerAdLoader.LoadCallback) this.target, (LoadAdError) this.argument);
                return;
            case 26:
                AdManagerAdLoader.PaidEventListener.onPaidEvent(
                        (AdManagerAdLoader.PaidEventListener) this.target, (AdValue) this.argument);
                return;
            case 27:
                BidMachineEventTracker.trackEvent((BidMachineEventTracker) this.target, (Event) this.argument);
                return;
            case 28:
                NetworkTypeObserver.a((NetworkTypeObserver) this.target, (NetworkTypeObserver.Listener) this.argument);
                return;
            default:
                AudioRendererEventListener.EventDispatcher.h(
                        (AudioRendererEventListener.EventDispatcher) this.target, (DecoderCounters) this.argument);
                return;
        }
    }
}
