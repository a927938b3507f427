/*
 * Packs a case number and two untyped arguments into a single Runnable class, so that many
 * different deferred calls can share it. run switches on kind, casts first and second to the types
 * that case expects, and makes one call. Most cases pass both values to a static method of an ad,
 * media or analytics library class. Case 5 invokes a Func with a list, and cases 6 and 7 act on
 * notification managers while holding the coordinator's lock.
 */
package com.ixvonix.lib;

import kotlin.Unit;

import android.app.Application;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.violationreporter.AdQualityViolationReporter;
import com.smaato.sdk.video.vast.tracking.VastErrorTracker;
import com.tonyodev.fetch2.Download;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.vungle.ads.BaseAd;
import com.vungle.ads.VungleError;
import com.vungle.ads.internal.BannerAdImpl;
import com.vungle.ads.internal.BannerAdImpl$adPlayCallback$1;
import com.vungle.ads.internal.VungleInitializer;

import io.bidmachine.BidMachineAd$d;
import io.bidmachine.media3.exoplayer.ExoPlayerImplInternal;
import io.bidmachine.media3.exoplayer.PlayerMessage;
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener;
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;
import io.bidmachine.media3.exoplayer.source.MediaSource;
import io.bidmachine.media3.exoplayer.source.ads.AdsMediaSource;
import io.bidmachine.utils.BMError;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.pubnative.lite.sdk.analytics.ReportingController;
import net.pubnative.lite.sdk.analytics.tracker.ReportingTracker;
import net.pubnative.lite.sdk.viewability.ViewabilityManager;

public final class DispatchRunnable7 implements Runnable {
    /**
     * Chooses the branch in run. Values 0 to 22 each select one call, and any other value,
     * negative ones included, takes the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The arguments are stored without any check. Their types are checked only when run casts
     * them, so a pairing that does not match kind fails with ClassCastException on the thread that
     * runs this.
     */
    public DispatchRunnable7(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Cases 0 to 4 pass their pair to static methods of SmaatoSdkRepository, Threads,
            // AdQualityViolationReporter and VastErrorTracker. Each case casts the values in the
            // order the callee takes them.
            case 0: {
                SmaatoSdkRepository.m((Consumer) this.first, (Throwable) this.second);
                return;
            }
            case 1: {
                SmaatoSdkRepository.l((SmaatoSdkRepository) this.first, (List) this.second);
                return;
            }
            case 2: {
                Threads.b((Runnable) this.first, (AtomicBoolean) this.second);
                return;
            }
            case 3: {
                AdQualityViolationReporter.a((AdQualityViolationReporter) this.first, (String) this.second);
                return;
            }
            case 4: {
                VastErrorTracker.a((VastErrorTracker) this.first, (String) this.second);
                return;
            }
            case 5: {
                Func func = (Func) this.first;
                List list = (List) this.second;
                // The list is passed to the Func as a single argument.
                func.call(list);
                return;
            }
            case 6: {
                NotificationCoordinator coordinator = (NotificationCoordinator) this.first;
                FetchNotificationManager notificationManager = (FetchNotificationManager) this.second;
                // Clearing takes coordinator.lock, the same lock that case 7 holds while it walks
                // the managers, so these two cases never interleave on one coordinator.
                synchronized (coordinator.lock) {
                    notificationManager.clearNotifications();
                }
                return;
            }
            case 7: {
                NotificationCoordinator coordinator = (NotificationCoordinator) this.first;
                Download download = (Download) this.second;
                synchronized (coordinator.lock) {
                    // Managers are handed the download in order. The loop stops at the first whose
                    // notifyUpdate returns true.
                    Iterator it = coordinator.notificationManagers.iterator();
                    while (it.hasNext()) {
                        // If no manager returns true, every manager is offered the download and
                        // the loop ends on its own.
                        if (((FetchNotificationManager) it.next()).notifyUpdate(download)) {
                            break;
                        }
                    }
                }
                return;
            }
            case 8: {
                // Cases 8 and 9 call into the Unity services classes BiddingBaseManager and
                // ShowOperationState, passing bidding signals or a show completion state.
                BiddingBaseManager.c((BiddingBaseManager) this.first, (BiddingSignals) this.second);
                return;
            }
            case 9: {
                ShowOperationState.a((ShowOperationState) this.first, (UnityAds.UnityAdsShowCompletionState) this.second);
                return;
            }
            case 10: {
                // Cases 10 to 12 pass a VungleError to BaseAd, BannerAdImpl$adPlayCallback$1 and
                // VungleInitializer respectively, together with the matching ad or initializer
                // object.
                BaseAd.a((BaseAd) this.first, (VungleError) this.second);
                return;
            }
            case 11: {
                BannerAdImpl$adPlayCallback$1.e((BannerAdImpl) this.first, (VungleError) this.second);
                return;
            }
            case 12: {
                VungleInitializer.a((VungleInitializer) this.first, (VungleError) this.second);
                return;
            }
            case 13: {
                BidMachineAd$d.c((BidMachineAd$d) this.first, (BMError) this.second);
                return;
            }
            case 14: {
                // Cases 14 to 17 pass Google Mobile Ads results (a load error, a paid AdValue or a
                // loaded RewardedAd) to listener classes of the local ad helpers.
                AdLoadHelper.LoadListener.handleLoadError((AdLoadHelper.LoadListener) this.first, (LoadAdError) this.second);
                return;
            }
            case 15: {
                FullscreenAdHelper.LoadListener.handleLoadError((FullscreenAdHelper.LoadListener) this.first, (LoadAdError) this.second);
                return;
            }
            case 16: {
                PaidEventHelper.PaidListener.handlePaidEvent((PaidEventHelper.PaidListener) this.first, (AdValue) this.second);
                return;
            }
            case 17: {
                RewardedAdHelper.LoadListener.handleAdLoaded((RewardedAdHelper.LoadListener) this.first, (RewardedAd) this.second);
                return;
            }
            case 18: {
                // Cases 18 to 21 forward to media3 player classes bundled under the bidmachine
                // package: a player message, an audio renderer exception, a DRM listener and a
                // media period id.
                ExoPlayerImplInternal.a((ExoPlayerImplInternal) this.first, (PlayerMessage) this.second);
                return;
            }
            case 19: {
                AudioRendererEventListener.EventDispatcher.a((AudioRendererEventListener.EventDispatcher) this.first,
                        (Exception) this.second);
                return;
            }
            case 20: {
                DrmSessionEventListener.EventDispatcher.c((DrmSessionEventListener.EventDispatcher) this.first,
                        (DrmSessionEventListener) this.second);
                return;
            }
            case 21: {
                AdsMediaSource.b.a((AdsMediaSource.b) this.first, (MediaSource.MediaPeriodId) this.second);
                return;
            }
            case 22: {
                ReportingController.a((ReportingController) this.first, (ReportingTracker) this.second);
                return;
            }
            default: {
                // Kind 23, or any value not matched above, ends up here, so first must then be a
                // ViewabilityManager and second an Application.
                ViewabilityManager.a((ViewabilityManager) this.first, (Application) this.second);
                return;
            }
        }
    }
}
