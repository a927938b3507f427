/*
 * Wraps AdManager for one ad name and guards the listener of the latest load with the pending
 * field. A load's callback reaches the caller only while its listener is still pending. The owner
 * sets resumed. attach, detach and release only change which listener is pending.
 */
package com.ixvonix.lib;

import android.app.Activity;

import com.norsalix.art.ad.AdManager;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One full-screen ad of a screen (an interstitial or a rewarded ad), loaded and shown through
 * {@link AdManager} under its ad name. While the screen is not resumed, a load that ends is not
 * passed on: the ad stays loaded for the next request. After {@link #release} the pending load
 * tells nobody.
 */
public class AdHelper {
    /** What a caller of an ad helper hears: the steps of {@link AdListeners.Listener}. */
    public abstract static class AdListener extends AdListeners.Listener {
    }

    /** The ad name; names starting with "interstitial" load interstitials. */
    @NotNull
    public final String name;
    @NotNull
    public final List<String> placements;
    /** Whether the screen that owns this helper is in front. */
    public boolean resumed;
    /** The listener of the load in progress, until it is told or the helper is released. */
    @Nullable
    private AdManager.AdListener pending;

    public AdHelper(@NotNull String name) {
        this.name = name;
        // singletonList gives a fixed one-element list, so AdManager gets the name as the only
        // placement.
        this.placements = Collections.singletonList(name);
    }

    public final boolean isLoaded() {
        return AdManager.isLoaded(name);
    }

    /** Loads the ad (or keeps the one loaded) and tells the listener once the load has ended. */
    public final void load(@NotNull Activity activity, @Nullable AdManager.AdListener listener) {
        // Set before loading, so a newer load replaces the listener of an older one. Example:
        // after load(A) and then load(B) before A ends, A's callbacks find that pending is B and
        // stay silent.
        pending = listener;
        AdManager.loadAd(activity, name, placements);
        if (listener == null) {
            return;
        }
        AdManager.whenLoaded(name, new AdManager.AdListener() {
            @Override
            public void onAdLoaded(Object ad) {
                // A success waits until resumed is true, but a failure below is reported even in
                // the background. pending is cleared before the call, so each load is reported at
                // most once.
                if (pending == listener && resumed) {
                    pending = null;
                    listener.onAdLoaded(ad);
                }
            }

            @Override
            public void onAdLoadFailed(String failDescription) {
                // Compared by identity, so the same listener object passed to two loads is told
                // once, by whichever load ends first.
                if (pending == listener) {
                    pending = null;
                    listener.onAdLoadFailed(failDescription);
                }
            }
        });
    }

    /** Shows the loaded ad; without one, the listener hears the ad closed with no reward. */
    public final void show(@NotNull Activity activity, @Nullable AdManager.AdListener listener) {
        AdManager.showAd(activity, name, placements, listener);
    }

    /** Ties the helper to a screen: loads the ad for it, telling the listener when the load ends. */
    public final void attach(@NotNull Activity activity, @Nullable AdManager.AdListener listener) {
        load(activity, listener);
    }

    /** The screen is gone: nothing is told of the load any more. */
    public final void detach() {
        release();
    }

    /** Drops the listener of a load in progress. */
    public final void release() {
        pending = null;
    }
}
