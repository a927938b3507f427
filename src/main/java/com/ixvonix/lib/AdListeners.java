/*
 * Adapts AdManager.AdListener into a base class whose subclasses override only what they need. The
 * AdManager callbacks onAdLoadFailed and onRewarded pass their arguments unchanged to onAdFailed
 * and onUserEarnedReward, which are empty by default.
 */
package com.ixvonix.lib;

import com.norsalix.art.ad.AdManager;

import org.jetbrains.annotations.Nullable;

/** The listener forms of an {@link AdHelper}'s load and show. */
public final class AdListeners {
    private AdListeners() {
    }

    /**
     * Told how a load or a show of a full-screen ad went; every step does nothing unless
     * overridden. A failed load comes as {@link #onAdFailed}, a paid reward as
     * {@link #onUserEarnedReward}.
     */
    public abstract static class Listener implements AdManager.AdListener {
        public void onAdFailed(@Nullable String error) {
        }

        public void onUserEarnedReward(int amount, @Nullable String type) {
        }

        @Override
        public void onAdLoadFailed(String failDescription) {
            // A subclass that overrides onAdLoadFailed without calling super no longer reaches
            // onAdFailed.
            onAdFailed(failDescription);
        }

        @Override
        public void onRewarded(int rewardAmount, String rewardType) {
            onUserEarnedReward(rewardAmount, rewardType);
        }
    }
}
