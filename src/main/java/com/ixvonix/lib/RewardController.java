/*
 * Wraps one dialog's rewarded ad under the fixed name reward: loads go through RewardedAdLoader,
 * and shows go through AdManager with the same placements. Listeners are typed Object and are
 * wired up only when they are AdManager.AdListener instances. isActive and released are read when
 * a load result arrives, not when the listener is registered, so the state at delivery decides.
 */
package com.ixvonix.lib;

import android.app.Activity;

import com.norsalix.art.ad.AdManager;

import org.jetbrains.annotations.Nullable;

/**
 * The rewarded ad of one dialog: loaded ahead by {@link #start}, handed to a listener once loaded
 * by {@link #showRewardAd}, shown by {@link #show}. Load results reach the listener only while the
 * owner is in front ({@link #isActive}) and not released.
 */
public final class RewardController {
    /** The ad name the dialog's rewarded ads are loaded and shown under. */
    public static final String AD_NAME = "reward";

    /** Set by the owner in onResume, cleared in onPause. */
    public boolean isActive = true;
    /**
     * Set by release and cleared by start, so start makes a released controller deliver again,
     * though start leaves isActive as it is.
     */
    private boolean released;

    /** Starts loading the ad ahead; the listener, when given, hears how the load ended. */
    public void start(@Nullable Activity activity, @Nullable Object listener) {
        released = false;
        if (activity != null) {
            RewardedAdLoader.load(activity, AD_NAME, false, 12);
        }
        if (listener != null) {
            deliverWhenLoaded(listener);
        }
    }

    /** Loads the ad if it is not ready and tells the listener once it is loaded or failed. */
    public void showRewardAd(@Nullable Activity activity, @Nullable Object listener) {
        // Unlike start, this skips the load when the ad is already ready.
        if (!RewardedAdCache.isReady(AD_NAME) && activity != null) {
            RewardedAdLoader.load(activity, AD_NAME, false, 12);
        }
        if (listener != null) {
            deliverWhenLoaded(listener);
        }
    }

    /** Shows the loaded ad; the listener hears of the reward and of the ad closing. */
    public void show(@Nullable Activity activity, @Nullable Object listener) {
        // No isActive or released check applies here; the listener goes to AdManager as given.
        AdManager.showAd(activity, AD_NAME, RewardedAdLoader.placementsOf(AD_NAME), listener);
    }

    /** The owner is gone: no later load result reaches a listener. */
    public void release() {
        released = true;
        isActive = false;
    }

    private void deliverWhenLoaded(Object listener) {
        // A listener of any other type is ignored without notice.
        if (!(listener instanceof AdManager.AdListener)) {
            return;
        }
        AdManager.AdListener target = (AdManager.AdListener) listener;
        AdManager.whenLoaded(AD_NAME, new AdManager.AdListener() {
            @Override
            public void onAdLoaded(Object ad) {
                // Checked inside each callback, so a dialog that is paused or released while the
                // ad loads drops the result.
                if (isActive && !released) target.onAdLoaded(ad);
            }

            @Override
            public void onAdLoadFailed(String failDescription) {
                if (isActive && !released) target.onAdLoadFailed(failDescription);
            }
        });
    }
}
