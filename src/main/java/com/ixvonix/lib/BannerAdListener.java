/*
 * Relays a banner view's lifecycle events to an AdRequestCallback and keeps the shared
 * SmaatoBanners.views cache up to date. A successful load stores the view under this listener's
 * placementId before the callback sees it. A load failure or TTL expiry reports a message to the
 * callback, then destroys and drops whatever view that placement has cached. Clicks and
 * impressions are only passed on, and a null callback still lets the cache updates run.
 */
package com.ixvonix.lib;

import com.norsalix.art.ad.AdRequestCallback;
import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Forwards banner events to an optional callback and keeps SmaatoBanners.views keyed by
 * placementId, so each placement holds at most one cached view.
 */
public final class BannerAdListener implements BannerView.EventListener {

    /**
     * Key into SmaatoBanners.views; listeners built with the same placementId share one cache
     * entry and overwrite each other's view on load.
     */
    public final String placementId;
    /**
     * May be null: every handler checks it before calling it, so the cache logic runs either way.
     */
    public final AdRequestCallback listener;

    public BannerAdListener(AdRequestCallback listener, String placementId) {
        super();
        this.placementId = placementId;
        this.listener = listener;
    }

    @Override
    public final void onAdClicked(@NotNull BannerView bannerView) {
        KotlinChecks.checkNotNullParameter(bannerView, "bannerView");
        AdRequestCallback callback = this.listener;
        if (callback != null) {
            callback.onClicked();
        }
    }

    @Override
    public final void onAdFailedToLoad(@NotNull BannerView bannerView,
            @NotNull BannerError bannerError) {
        KotlinChecks.checkNotNullParameter(bannerView, "bannerView");
        KotlinChecks.checkNotNullParameter(bannerError, "bannerError");
        AdRequestCallback callback = this.listener;
        if (callback != null) {
            // The failure message is the placement id, a space, then the error's string form.
            callback.fail(placementId + " " + bannerError);
        }

        // Destroys the view cached for this placement, which need not be the bannerView argument,
        // and then removes the entry; remove is a no-op when nothing was cached.
        Map<String, BannerView> views = SmaatoBanners.views;
        BannerView cachedView = views.get(placementId);
        if (cachedView != null) {
            cachedView.destroy();
        }
        views.remove(placementId);
    }

    @Override
    public final void onAdImpression(@NotNull BannerView bannerView) {
        KotlinChecks.checkNotNullParameter(bannerView, "bannerView");
        AdRequestCallback callback = this.listener;
        if (callback != null) {
            callback.onImpression();
        }
    }

    /**
     * The view is cached before the callback runs, so the callback can already find it in
     * SmaatoBanners.views.
     */
    @Override
    public final void onAdLoaded(@NotNull BannerView bannerView) {
        KotlinChecks.checkNotNullParameter(bannerView, "bannerView");
        SmaatoBanners.views.put(placementId, bannerView);
        AdRequestCallback callback = this.listener;
        if (callback != null) {
            callback.success(bannerView);
        }
    }

    @Override
    public final void onAdTTLExpired(@NotNull BannerView bannerView) {
        KotlinChecks.checkNotNullParameter(bannerView, "bannerView");
        AdRequestCallback callback = this.listener;
        if (callback != null) {
            // Reported like a load failure, e.g. placementId "home" gives "home onAdTTLExpired".
            callback.fail(placementId + " " + "onAdTTLExpired");
        }

        Map<String, BannerView> views = SmaatoBanners.views;
        BannerView cachedView = views.get(placementId);
        if (cachedView != null) {
            cachedView.destroy();
        }
        views.remove(placementId);
    }
}
