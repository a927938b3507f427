/*
 * An AdHelper subclass plus a factory object for it. isActive reads and writes the inherited
 * resumed flag. canShow needs user-level ads on, per-name ads on, and resumed unless force is
 * true. AdSlots builds a fresh slot on each call or property read, except the three lazy ones,
 * which are built once and then shared.
 */
package com.ixvonix.lib

import com.norsalix.art.ad.AdIdRegistry

/**
 * A screen's full-screen ad as the finish page and the task detail dialog hold it: an [AdHelper]
 * (load, show and isLoaded by ad name) with the checks those screens make. [isActive] is the
 * helper's resumed flag: off while the screen is paused or gone ([destroy]).
 */
class AdSlot(name: String) : AdHelper(name) {
    var isActive: Boolean
        get() = resumed
        set(value) {
            resumed = value
        }

    /** Whether an ad may be loaded or shown: ads are on for this user and for the name. */
    fun canShow(force: Boolean): Boolean =
        AdSettings.isAdEnabled && AdIdRegistry.isAdEnabled(name) && (force || resumed)

    fun destroy() {
        // Clearing the flag makes canShow(false) answer false from here on.
        resumed = false
        release()
    }

    /** Shows the loaded ad with no one to tell how it ends. */
    fun showAd(activity: android.app.Activity) {
        show(activity, null)
    }
}

/** The screens' ad slots by ad name: a new slot for each screen that asks, the lazy ones shared. */
object AdSlots {
    @JvmStatic
    fun get(name: String): AdSlot = AdSlot(name)

    /**
     * Each of these getters builds a new AdSlot on every read, so two reads never share loaded
     * state.
     */
    val continueInterstitial: AdSlot get() = get("interstitial_continue")
    val downloadInterstitial: AdSlot get() = get("interstitial_download")
    val finishInterstitial: AdSlot get() = get("interstitial_finish")
    val watermarkReward: AdSlot get() = get("watermark")

    fun getRewardAd(): AdSlot = get("reward")
    fun getBonusAd(): AdSlot = get("bonus")
    fun getUnlockAd(): AdSlot = get("unlock")

    val dailyAdLazy: Lazy<AdSlot> = lazy { get("interstitial_daily") }
    val rewardedAdLazy: Lazy<AdSlot> = lazy { get("rewarded") }
    val musicAdLazy: Lazy<AdSlot> = lazy { get("interstitial_music") }

    fun sessionAd(): AdSlot = get("interstitial_session")
    fun effectAd(): AdSlot = get("interstitial_effect")
}
