/*
 * Builds ad objects under fixed ad names: two AdHelper instances for a store screen's hint ads and
 * one AdSlot for an event dialog. Each call returns a new object, so a caller that wants one
 * shared instance must keep the object itself.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

/** The full-screen ads of the store and promotion screens. */
public final class AdHelperFactory {
    private AdHelperFactory() {
    }

    /**
     * The interstitial shown for hints on a store screen: a rewarded interstitial, whose reward
     * pays the hint (HintRewardCallback grants on the reward alone).
     */
    @NotNull
    public static AdHelper createInterstitial() {
        return new AdHelper("rewarded_interstitial_store_hint");
    }

    /** The rewarded ad of an event dialog's locked pictures. */
    @NotNull
    public static AdSlot create() {
        return new AdSlot("ad_special_card");
    }

    /** The rewarded ad shown for hints on a store screen. */
    @NotNull
    public static AdHelper createRewarded() {
        return new AdHelper("reward_store_hint");
    }
}
