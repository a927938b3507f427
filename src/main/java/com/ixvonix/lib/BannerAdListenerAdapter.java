/*
 * Forwards MRAID banner view events to a BidMachine unified banner callback. Load, show, expiry
 * and show failure are reported, with IAB errors converted by IabUtils.mapError, and browser opens
 * are reported as clicks. Expand, video play and close events are ignored. Each adapter serves the
 * one callback given at construction.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

import com.explorestack.iab.IabError;
import com.explorestack.iab.mraid.MraidView;
import com.explorestack.iab.mraid.MraidViewListener;
import com.explorestack.iab.utils.IabClickCallback;
import com.explorestack.iab.utils.Utils;

import io.bidmachine.unified.UnifiedBannerAdCallback;
import io.bidmachine.utils.IabUtils;

public final class BannerAdListenerAdapter implements MraidViewListener {

    @NonNull
    private final UnifiedBannerAdCallback callback;

    public BannerAdListenerAdapter(@NonNull UnifiedBannerAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLoadFailed(@NonNull MraidView mraidView, @NonNull IabError iabError) {
        callback.onAdLoadFailed(IabUtils.mapError(iabError));
    }

    @Override
    public void onLoaded(@NonNull MraidView mraidView) {
        // The loaded MraidView itself is handed over as the banner view to display.
        callback.onAdLoaded(mraidView);
    }

    @Override
    public void onExpand(@NonNull MraidView mraidView) {
        // Unused
    }

    @Override
    public void onPlayVideo(@NonNull MraidView mraidView, @NonNull String s) {
        // Unused
    }

    @Override
    public void onOpenBrowser(
            @NonNull MraidView mraidView,
            @NonNull String s,
            @NonNull IabClickCallback iabClickCallback
    ) {
        // The click is reported before the browser opens. The Runnable given to openBrowser tells
        // the MRAID click callback that the click is handled once openBrowser runs it.
        callback.onAdClicked();
        Utils.openBrowser(mraidView.getContext(), s, new Runnable() {
            @Override
            public void run() {
                iabClickCallback.clickHandled();
            }
        });
    }

    @Override
    public void onShown(@NonNull MraidView mraidView) {
        callback.onAdShown();
    }

    @Override
    public void onExpired(@NonNull MraidView mraidView, @NonNull IabError iabError) {
        // The expiry error is dropped, and only the fact of expiry is reported.
        callback.onAdExpired();
    }

    @Override
    public void onClose(@NonNull MraidView mraidView) {
        // Unused
    }

    @Override
    public void onShowFailed(@NonNull MraidView mraidView, @NonNull IabError iabError) {
        callback.onAdShowFailed(IabUtils.mapError(iabError));
    }
}
