package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;

import com.norsalix.art.ad.AdManager;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A dialog's rewarded ad, loaded and shown through {@link AdManager} under its ad name. A load
 * that ends while the dialog is not resumed is not passed on (the ad stays loaded); after
 * {@link #release} nothing is told.
 */
public final class AdController {
    @NotNull
    public final String name;
    @NotNull
    public final List<String> placements;
    /** Whether the dialog that owns the controller is resumed. */
    public boolean isResumed;
    @Nullable
    private AdManager.AdListener pending;

    public AdController(@NotNull String name) {
        this.name = name;
        this.placements = Collections.singletonList(name);
    }

    /** Starts loading the ad; the listener, when given, hears how the load ended. */
    public final void load(@NotNull Context context, @Nullable AdManager.AdListener listener) {
        AdManager.loadAd(context, name, placements);
        if (listener != null) {
            waitFor(listener);
        }
    }

    /** Loads the ad (or takes the loaded one) and tells the listener once it can be shown. */
    public final void show(@NotNull Activity activity, @NotNull AdManager.AdListener listener) {
        AdManager.loadAd(activity, name, placements);
        waitFor(listener);
    }

    /** Shows the loaded ad; without one, the listener hears it closed with no reward. */
    public final void showAd(@NotNull Activity activity, @Nullable AdManager.AdListener listener) {
        AdManager.showAd(activity, name, placements, listener);
    }

    public final void release() {
        pending = null;
    }

    private void waitFor(final AdManager.AdListener listener) {
        pending = listener;
        AdManager.whenLoaded(name, new AdManager.AdListener() {
            @Override
            public void onAdLoaded(Object ad) {
                if (pending == listener && isResumed) {
                    pending = null;
                    listener.onAdLoaded(ad);
                }
            }

            @Override
            public void onAdLoadFailed(String failDescription) {
                if (pending == listener) {
                    pending = null;
                    listener.onAdLoadFailed(failDescription);
                }
            }
        });
    }
}
