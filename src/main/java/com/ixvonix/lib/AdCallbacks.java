/*
 * Adapts AdManager's listener to shorter hooks that do nothing by default. Each AdManager event is
 * forwarded to one method that can be overridden, so a caller overrides only the steps it needs.
 */
package com.ixvonix.lib;

import com.norsalix.art.ad.AdManager;

import org.jetbrains.annotations.Nullable;

/** The listener forms of the dialogs' rewarded ads ({@link AdController}). */
public final class AdCallbacks {
    private AdCallbacks() {
    }

    /**
     * Told how a load or a show went; every step does nothing unless overridden. A load ends in
     * {@link #onLoaded} or {@link #onFailed}; a show tells {@link #onRewarded} when the reward was
     * earned, then {@link #onClosed}.
     */
    public abstract static class Listener implements AdManager.AdListener {
        public void onLoaded(@Nullable Object ad) {
        }

        public void onFailed(@Nullable String message) {
        }

        public void onClosed() {
        }

        public void onError(int code, @Nullable String message) {
        }

        /**
         * onAdLoaded goes to onLoaded, onAdLoadFailed to onFailed and onAdClosed to onClosed. A
         * subclass that overrides these AdManager methods bypasses the short hooks.
         */
        @Override
        public void onAdLoaded(Object ad) {
            onLoaded(ad);
        }

        @Override
        public void onAdLoadFailed(String failDescription) {
            onFailed(failDescription);
        }

        @Override
        public void onAdClosed() {
            onClosed();
        }
    }

    /**
     * Adds nothing to Listener and behaves exactly as it does.
     */
    public abstract static class Base extends Listener {
    }

    /** Holds the listener that an ad slot tells, once one is set. */
    public static final class AdCallbackSlot {
        /**
         * Starts null, so a reader must handle the case where no listener is set.
         */
        @Nullable
        public Listener listener;
    }
}
