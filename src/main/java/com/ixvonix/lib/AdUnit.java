/*
 * Base for an ad placement keyed by adId that reports each lifecycle step to the shared AdEventHub
 * listener and retries failed loads after growing delays. Subclasses supply show; the final hooks
 * onLoading, onLoaded, onShown and loadFailed each forward an AdState to the listener when one is
 * set. backoffExponent is the only mutable state: loadFailed raises it, and onLoaded or onShown
 * set it back to zero. A retry runs through RetryCountDownTimer, which calls show on this unit
 * once the delay ends.
 */
package com.ixvonix.lib;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AdUnit implements AdSource {

    /**
     * When true, onActivityResumed shows the ad straight away.
     */
    public final boolean showOnResume;
    /**
     * Set to true by the constructor; in loadFailed it chooses between starting a retry timer and
     * handing the error to the caller's callback.
     */
    public final boolean canRetry;
    @NotNull
    public final String adId;
    /**
     * Number of failures since the last successful load or show, used as the power of two for the
     * retry delay in seconds.
     */
    public double backoffExponent;

    public AdUnit(@NotNull String adId, boolean showOnResume) {
        KotlinChecks.checkNotNullParameter(adId, "adId");
        this.adId = adId;
        this.showOnResume = showOnResume;
        this.canRetry = true;
    }

    public final void onShown() {
        backoffExponent = 0d;
        // The listener is read once into a local, so the null check and the call use the same
        // value even if the hub field changes in between.
        AdEventListener listener = AdEventHub.listener;
        if (listener != null) {
            listener.onStateChanged(adId, AdState.Shown, null);
        }
    }

    public final void onActivityResumed(@NotNull Activity activity) {
        KotlinChecks.checkNotNullParameter(activity, "activity");
        if (showOnResume) show(activity);
    }

    public final void loadFailed(@NotNull Activity activity, @Nullable String error, @Nullable AdMediator.LoadListener callback) {
        KotlinChecks.checkNotNullParameter(activity, "activity");
        if (canRetry) {
            // Exponential backoff: wait 2^attempts seconds before retrying
            backoffExponent += 1.0;
            long delay = (long) Math.pow(2, backoffExponent);
            RetryCountDownTimer retryCountDownTimer = new RetryCountDownTimer(TimeUnit.SECONDS.toMillis(delay), this, activity);
            retryCountDownTimer.start();
        } else {
            // The callback is asked only when no retry is scheduled, and a null callback is
            // skipped.
            if (callback != null) {
                callback.onLoadFailed(error);
            }
        }

        // Failed is reported on both branches, after any retry timer has already started.
        AdEventListener listener = AdEventHub.listener;
        if (listener != null) {
            listener.onStateChanged(adId, AdState.Failed, error);
        }
    }

    public abstract void show(@NotNull Activity activity);

    public final void onLoaded() {
        // Resetting here makes the next failure start again at a 2 s delay.
        backoffExponent = 0d;
        AdEventListener listener = AdEventHub.listener;
        if (listener != null) {
            listener.onStateChanged(adId, AdState.Loaded, null);
        }
    }

    public final void onLoading() {
        AdEventListener listener = AdEventHub.listener;
        if (listener != null) {
            listener.onStateChanged(adId, AdState.Loading, null);
        }
    }

    @NotNull
    @Override
    public final String toString() {
        // Prefix, then adId, then ')': for adId "x" this gives "AdUnit(adId = x)".
        return StringBuilderUtils.appendAndBuild(StringUtils.newBuilder("AdUnit(adId = "), adId, ')');
    }

    @Override
    public final int hashCode() {
        // Mixes the same three fields that equals compares; backoffExponent is left out of both,
        // so a unit's equality and hash stay the same while its failure count changes.
        return Boolean.hashCode(canRetry) + HashHelper.hashBoolean(showOnResume, adId.hashCode() * 31, 31);
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdUnit)) {
            return false;
        }
        AdUnit adUnit = (AdUnit) other;
        if (!KotlinChecks.areEqual(adId, adUnit.adId)) {
            return false;
        }
        if (showOnResume != adUnit.showOnResume) {
            return false;
        }
        return canRetry == adUnit.canRetry;
    }
}
