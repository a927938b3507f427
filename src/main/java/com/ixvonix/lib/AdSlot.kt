package com.ixvonix.lib

import android.app.Activity
import com.norsalix.art.ad.AdIdRegistry
import com.norsalix.art.ad.AdManager

/**
 * One full-screen ad of a screen, by its ad name ("continue", "download", "reward", ...): loaded
 * ahead and shown through the app's [AdManager] over the name's placements
 * ([RewardedAdLoader.placementsOf]). [isActive] is off while the screen is paused or gone
 * ([destroy]), so nothing is shown over another screen; a new load makes it active again.
 */
class AdSlot(val name: String) {
    @JvmField
    var isActive: Boolean = true

    /** Whether an ad of the name may be loaded or shown: ads are on for this user and for the name. */
    fun canShow(force: Boolean): Boolean =
        AdSettings.isAdEnabled && AdIdRegistry.isAdEnabled(name) && (force || isActive)

    fun isLoaded(): Boolean = AdManager.isLoaded(name)

    /** Asks for an ad of the name; the listener, if any, hears when the load ends. */
    fun load(activity: Activity, listener: AdManager.AdListener?) {
        isActive = true
        AdManager.loadAd(activity, name, RewardedAdLoader.placementsOf(name))
        if (listener != null) AdManager.whenLoaded(name, listener)
    }

    /** Shows the loaded ad; without one, or while the slot is not active, the listener hears it closed. */
    fun show(activity: Activity, listener: Any?) {
        if (!isActive) {
            AdManager.notifyClosed(listener, false)
            return
        }
        AdManager.showAd(activity, name, RewardedAdLoader.placementsOf(name), listener)
    }

    fun destroy() {
        isActive = false
    }
}

/** The screens' ad slots by ad name: a new slot for each screen that asks, the lazy ones shared. */
object AdSlots {
    @JvmStatic
    fun get(name: String): AdSlot = AdSlot(name)

    val continueInterstitial: AdSlot get() = get("continue")
    val downloadInterstitial: AdSlot get() = get("download")
    val finishInterstitial: AdSlot get() = get("finish")
    val watermarkReward: AdSlot get() = get("watermark")

    fun getRewardAd(): AdSlot = get("reward")
    fun getBonusAd(): AdSlot = get("bonus")
    fun getUnlockAd(): AdSlot = get("unlock")

    val dailyAdLazy: Lazy<AdSlot> = lazy { get("daily") }
    val rewardedAdLazy: Lazy<AdSlot> = lazy { get("rewarded") }
    val musicAdLazy: Lazy<AdSlot> = lazy { get("music") }

    fun sessionAd(): AdSlot = get("session")
    fun effectAd(): AdSlot = get("effect")
}
