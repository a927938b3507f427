/*
 * Starts a load only when the slot passes canShow(true) and is not loaded yet, so calling this
 * again for a placement whose ad is loaded does nothing.
 */
package com.ixvonix.lib

import android.app.Activity

/** Loads a screen's interstitial ahead of time ("interstitial_<placement>"), so it is ready when asked for. */
object InterstitialPreloader {
    @JvmStatic
    fun preload(activity: Activity, placement: String) {
        val slot = AdSlots.get("interstitial_$placement")
        if (slot.canShow(true) && !slot.isLoaded()) {
            slot.load(activity, null)
        }
    }
}
