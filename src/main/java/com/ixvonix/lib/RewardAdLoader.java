/*
 * Holds the callback base for the painting screen's hint ads, which turns AdManager's listener
 * calls into optional hooks.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

import com.norsalix.art.ad.AdManager;

/** The rewarded ads of the painting screen's hints. */
public final class RewardAdLoader {
    private RewardAdLoader() {
    }

    /** What a hint ad's caller hears: the ad loaded or failed, the reward came, the ad closed. */
    public abstract static class Callback implements AdManager.AdListener {
        public void onLoaded(@Nullable Object ad) {
        }

        public void onLoadFailed(@Nullable String error) {
        }

        public void onClosed() {
        }

        @Override
        public void onRewarded(int rewardAmount, @Nullable String rewardType) {
        }

        /**
         * These AdManager methods are final and forward to the hooks, so subclasses override only
         * onLoaded, onLoadFailed, onClosed or onRewarded, each empty by default.
         */
        @Override
        public final void onAdLoaded(Object ad) {
            onLoaded(ad);
        }

        @Override
        public final void onAdLoadFailed(String failDescription) {
            onLoadFailed(failDescription);
        }

        @Override
        public final void onAdClosed() {
            onClosed();
        }
    }
}
