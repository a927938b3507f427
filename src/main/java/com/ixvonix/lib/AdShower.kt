package com.ixvonix.lib

import android.app.Activity
import com.norsalix.art.ad.AdManager
import com.norsalix.art.ad.AdShowHelper

/** Loads and shows the full-screen ads by name ("continue", "unlock") on a given activity. */
object AdShower {
    /** Starts loading the ad of the name (its ad location's placements). */
    @JvmStatic
    fun load(activity: Activity, name: String) {
        RewardedAdLoader.load(activity, name, false, 0)
    }

    /** Shows the loaded ad of the name on the activity, to the listener set for the name. */
    @JvmStatic
    fun show(activity: Activity, name: String, force: Boolean, from: Int) {
        AdManager.showAd(activity, name, RewardedAdLoader.placementsOf(name), RewardedAdCache.getListener(name))
    }

    /** Shows the interstitial of the name if one is loaded. */
    @JvmStatic
    fun showInterstitial(activity: Activity, name: String) {
        AdShowHelper.INSTANCE.showInterstitial(activity, name, null)
    }
}
