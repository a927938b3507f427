/*
 * Packs many different deferred calls into one Runnable type. The constructor stores a target
 * object and a case number, and run picks the call by that number. Case 0 reports an enqueue
 * failure to an optional callback, and cases 9, 21 and 22 call an instance method on the target.
 * Every other case hands the target to a static method of the class imported for it.
 */
package com.ixvonix.lib;

import com.unity3d.services.banners.BannerView;
import com.vungle.ads.BannerAd;
import com.vungle.ads.BannerAd$adPlayCallback$1;
import com.vungle.ads.BaseFullscreenAd;
import com.vungle.ads.BaseFullscreenAd$play$2;
import com.vungle.ads.NativeAd;
import com.vungle.ads.NativeAd$adPlayCallback$1;
import com.vungle.ads.internal.BannerAdImpl;
import com.vungle.ads.internal.BannerAdImpl$adPlayCallback$1;
import com.vungle.ads.internal.presenter.MRAIDPresenter;
import com.vungle.ads.internal.util.ActivityManager;

import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.media3.exoplayer.dash.DashMediaSource;
import io.bidmachine.media3.exoplayer.drm.DefaultDrmSession;
import io.bidmachine.media3.exoplayer.drm.DefaultDrmSessionManager;
import io.bidmachine.media3.exoplayer.hls.HlsSampleStreamWrapper;
import io.bidmachine.media3.exoplayer.offline.DownloadHelper;
import io.bidmachine.media3.ui.DefaultTimeBar;

import net.pubnative.lite.sdk.interstitial.activity.VastInterstitialActivity;
import net.pubnative.lite.sdk.location.HyBidLocationManager;
import net.pubnative.lite.sdk.network.PNHttpClient;
import net.pubnative.lite.sdk.network.PendingRequest;
import net.pubnative.lite.sdk.rewarded.activity.VastRewardedActivity;
import net.pubnative.lite.sdk.views.PNAPIContentInfoView;
import net.pubnative.lite.sdk.vpaid.BackButtonClickabilityListener;
import net.pubnative.lite.sdk.vpaid.helpers.FileLoader;

public final class DispatchRunnable3 implements Runnable {
	/**
	 * Selects the branch in run, and any value outside 0 to 22 falls to the last branch.
	 */
	public final int caseId;
	/**
	 * When non-null, this must be an instance of the type the chosen case casts to, or run throws
	 * ClassCastException.
	 */
	public final Object target;

	/**
	 * Nothing is checked here, so a mismatch between caseId and target shows up only when run
	 * executes.
	 */
	public DispatchRunnable3(Object target, int caseId) {
		this.caseId = caseId;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (caseId) {
			case 0: {
				// A null target is allowed in this case only, and then the callback is skipped and
				// nothing is reported.
				com.tonyodev.fetch2core.Func callback = (com.tonyodev.fetch2core.Func) target;
				if (callback != null) callback.call(DownloadError.ENQUEUE_NOT_SUCCESSFUL);
				break;
			}
			// Each of these branches casts the target and delegates, with no null check of its
			// own.
			case 1: BannerView.a((BannerView) target); break;
			case 2: BannerAd$adPlayCallback$1.e((BannerAd) target); break;
			case 3: BaseFullscreenAd$play$2.b((BaseFullscreenAd) target); break;
			case 4: NativeAd$adPlayCallback$1.f((NativeAd) target); break;
			case 5: BannerAdImpl$adPlayCallback$1.c((BannerAdImpl) target); break;
			case 6: MRAIDPresenter.h((MRAIDPresenter) target); break;
			case 7: ActivityManager.b((ActivityManager) target); break;
			case 8: PendingWork.Item.process((PendingWork.Item) target); break;
			case 9: ((DeferredAction) target).run(); break;
			case 10: DefaultAnalyticsCollector.b((DefaultAnalyticsCollector) target); break;
			case 11: DashMediaSource.b((DashMediaSource) target); break;
			case 12: DefaultDrmSessionManager.f.a((DefaultDrmSession) target); break;
			case 13: HlsSampleStreamWrapper.a((HlsSampleStreamWrapper) target); break;
			case 14: DownloadHelper.d((DownloadHelper) target); break;
			case 15: io.bidmachine.media3.exoplayer.source.b.b((io.bidmachine.media3.exoplayer.source.b) target); break;
			case 16: DefaultTimeBar.a((DefaultTimeBar) target); break;
			case 17: VastInterstitialActivity.c((VastInterstitialActivity) target); break;
			case 18: HyBidLocationManager.c((HyBidLocationManager) target); break;
			case 19: PNHttpClient.a((PendingRequest) target); break;
			case 20: VastRewardedActivity.c((VastRewardedActivity) target); break;
			case 21: ((PNAPIContentInfoView) target).closeLayout(); break;
			case 22: ((BackButtonClickabilityListener) target).onBackButtonClickable(); break;
			// This branch catches every number not listed above, negatives included, so a wrong
			// caseId ends up here and fails the cast unless the target happens to match.
			default: FileLoader.c((FileLoader) target); break;
		}
	}
}
