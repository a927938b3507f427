/*
 * Builds the array of ad slots from a main-thread handler and four callback slots: rewarded,
 * interstitial, complex rewarded and idle interstitial.
 */
package com.ixvonix.lib;

import android.os.Handler;

public interface AdSlotFactory {
    /**
     * Creates an array of AdSlot instances
     */
    AdSlot[] createSlots(
            Handler mainHandler,
            AdCallbacks.AdCallbackSlot rewardedCallbackSlot,
            AdCallbacks.AdCallbackSlot interstitialCallbackSlot,
            AdCallbacks.AdCallbackSlot complexRewardedCallbackSlot,
            AdCallbacks.AdCallbackSlot baseIdleInterstitialCallbackSlot
    );
}
