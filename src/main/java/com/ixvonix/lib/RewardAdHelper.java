/*
 * Guards a page's rewarded ad so a load result reaches only the newest listener, and only while
 * the page can act on it. show records its listener as pending and wraps it. The wrapper passes a
 * result on only if that listener is still pending, then clears it, so each listener hears at most
 * once. A later show replaces the pending listener, which drops the earlier one's result; release
 * drops it too.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;

import com.norsalix.art.ad.AdIdRegistry;
import com.norsalix.art.ad.AdManager;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A page's rewarded ad, loaded and shown through {@link AdManager} under its ad name: {@link #show}
 * loads it (or takes the loaded one) and tells the listener once it can play, {@link #showRewardAd}
 * plays it. A load that ends while the page is not {@link #active} is not passed on (the ad stays
 * loaded); after {@link #release} nothing is told.
 */
public class RewardAdHelper {
    /**
     * The ad name used for the enable check, loading and showing; placements is a one-item list
     * holding that same name.
     */
    @NotNull
    public final String name;
    @NotNull
    public final List<String> placements;
    /** Whether the page that owns the helper is in front. */
    public boolean active;
    /**
     * The listener of the newest show call; cleared when its result is delivered or by release.
     */
    @Nullable
    private AdManager.AdListener pending;

    public RewardAdHelper(@NotNull String name) {
        this.name = name;
        this.placements = Collections.singletonList(name);
    }

    /** Told once the ad paid its reward: the picture it was shown for then unlocks. */
    public abstract static class RewardCallback implements AdManager.Callback {
        /**
         * Final, so every reward goes through onUnlocked.
         */
        @Override
        public final void onRewarded() {
            onUnlocked();
        }

        public abstract void onUnlocked();
    }

    /** Whether the ad may be shown: ads are on for this user and for the name, and the page is in front unless forced. */
    public final boolean canShow(boolean force) {
        // Example: with ads enabled for both the user and the name, canShow(false) follows active,
        // while canShow(true) ignores it.
        return AdSettings.INSTANCE.isAdEnabled() && AdIdRegistry.isAdEnabled(name) && (force || isInFront());
    }

    /** Whether the owner is in front, so that a load that ends is passed on. */
    protected boolean isInFront() {
        return active;
    }

    /** Loads the ad (or takes the loaded one) and tells the listener how the load ended. */
    public final void show(@NotNull Context context, @NotNull final AdManager.AdListener listener) {
        pending = listener;
        AdManager.loadAd(context, name, placements);
        AdManager.whenLoaded(name, new AdManager.AdListener() {
            @Override
            public void onAdLoaded(Object ad) {
                // A load that finishes while the page is in the back leaves pending set and tells
                // no one.
                if (pending == listener && isInFront()) {
                    pending = null;
                    listener.onAdLoaded(ad);
                }
            }

            @Override
            public void onAdLoadFailed(String failDescription) {
                // A failure is passed on even when the page is not in front, unlike a successful
                // load.
                if (pending == listener) {
                    pending = null;
                    listener.onAdLoadFailed(failDescription);
                }
            }
        });
    }

    /** Plays the loaded ad; without one, the listener hears it closed with no reward. */
    public final void showRewardAd(@NotNull Activity activity, @Nullable AdManager.AdListener listener) {
        AdManager.showAd(activity, name, placements, listener);
    }

    /** Drops the listener of a load in progress. */
    public final void release() {
        pending = null;
    }
}
