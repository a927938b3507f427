package com.ixvonix.lib;

import com.norsalix.art.ad.AdLoadCallback;
import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;

import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

/**
 * Forwards banner events to an optional callback and keeps SmaatoBannerCache.views keyed by
 * placementId, so each placement holds at most one cached view.
 */
public final class BannerAdListener implements BannerView.EventListener {

    public final String placementId;
    public final BannerAdLoader.Callback listener;

    /**
     * The listener may be null; every event checks it before calling.
     */
    public BannerAdListener(AdLoadCallback listener, String placementId) {
        super();
        this.placementId = placementId;
        this.listener = listener;
    }

    @Override
    public final void onAdClicked(@NotNull BannerView bannerView) {
        KotlinChecks.checkNotNullParameter(bannerView, "bannerView");
        BannerAdLoader.Callback callback = this.listener;
        if (callback != null) {
            callback.onClicked();
        }
    }

    /**
     * The callback hears the failure first, then the cached view for this placement is destroyed
     * and removed, which may be a different view than the one passed in.
     */
    @Override
    public final void onAdFailedToLoad(@NotNull BannerView bannerView,
            @NotNull BannerError bannerError) {
        KotlinChecks.checkNotNullParameter(bannerView, "bannerView");
        KotlinChecks.checkNotNullParameter(bannerError, "bannerError");
        BannerAdLoader.Callback callback = this.listener;
        if (callback != null) {
            callback.onFailed(placementId + " " + bannerError);
        }

        ConcurrentHashMap<String, BannerView> views = SmaatoBannerCache.views;
        BannerView cachedView = views.get(placementId);
        if (cachedView != null) {
            cachedView.destroy();
        }
        views.remove(placementId);
    }

    @Override
    public final void onAdImpression(@NotNull BannerView bannerView) {
        KotlinChecks.checkNotNullParameter(bannerView, "bannerView");
        BannerAdLoader.Callback callback = this.listener;
        if (callback != null) {
            callback.onImpression();
        }
    }

    /**
     * The view is cached before the callback runs, so the callback can already find it in
     * SmaatoBannerCache.views.
     */
    @Override
    public final void onAdLoaded(@NotNull BannerView bannerView) {
        KotlinChecks.checkNotNullParameter(bannerView, "bannerView");
        SmaatoBannerCache.views.put(placementId, bannerView);
        BannerAdLoader.Callback callback = this.listener;
        if (callback != null) {
            callback.onLoaded(bannerView);
        }
    }

    /**
     * An expired ad is reported as a failure with the fixed text "onAdTTLExpired" and is cleared
     * from the cache like a failed load.
     */
    @Override
    public final void onAdTTLExpired(@NotNull BannerView bannerView) {
        KotlinChecks.checkNotNullParameter(bannerView, "bannerView");
        BannerAdLoader.Callback callback = this.listener;
        if (callback != null) {
            callback.onFailed(placementId + " " + "onAdTTLExpired");
        }

        ConcurrentHashMap<String, BannerView> views = SmaatoBannerCache.views;
        BannerView cachedView = views.get(placementId);
        if (cachedView != null) {
            cachedView.destroy();
        }
        views.remove(placementId);
    }
}
