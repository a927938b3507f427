/*
 * Delegates everything. load and show both start a RewardedAdLoader load: load passes force false
 * and from 0, and show passes the caller's values. showInterstitial hands the name to AdShowHelper
 * with no callback. Nothing here plays a rewarded ad itself.
 */
package com.ixvonix.lib

import android.app.Activity
import com.norsalix.art.ad.AdShowHelper

/** Loads and shows the full-screen ads by name ("continue", "unlock") on a given activity. */
object AdShower {
    /** Starts loading the ad of the name (its ad location's placements). */
    @JvmStatic
    fun load(activity: Activity, name: String) {
        RewardedAdLoader.load(activity, name, false, 0)
    }

    /**
     * Readies the ad of the name for showing on the activity: loads it there (the unlock dialog's
     * countdown waits for it), so that RewardedAdLoader.show plays it when the user asks.
     */
    @JvmStatic
    fun show(activity: Activity, name: String, force: Boolean, from: Int) {
        RewardedAdLoader.load(activity, name, force, from)
    }

    /** Shows the interstitial of the name if one is loaded. */
    @JvmStatic
    fun showInterstitial(activity: Activity, name: String) {
        AdShowHelper.INSTANCE.showInterstitial(activity, name, null)
    }
}
