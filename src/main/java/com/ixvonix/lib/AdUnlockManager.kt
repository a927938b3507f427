/*
 * An AdHelper subclass whose gate, shouldShowAd, is the same check as AdSlot.canShow. loadAd and
 * showAd go straight to the inherited load and show, and hasAdAvailable is just shouldShowAd. The
 * ads list pairs a rewarded unit under the name with an interstitial unit under "interstitial_"
 * plus the name, so a name "unlock" gives "interstitial_unlock". AdUnlockManagers builds a new
 * manager on every read of eventUnlockManager.
 */
package com.ixvonix.lib

import android.app.Activity
import com.norsalix.art.ad.AdIdRegistry

/**
 * The interstitial a screen may show before it opens something (the event page before an event):
 * an [AdHelper] under its ad name. [isForeground] is the helper's resumed flag.
 */
class AdUnlockManager(name: String) : AdHelper(name) {
    var isForeground: Boolean
        get() = resumed
        set(value) {
            resumed = value
        }

    /** Whether the ad may be shown: ads are on for this user and for the name, and the screen is in front unless [force]. */
    fun shouldShowAd(force: Boolean): Boolean =
        AdSettings.isAdEnabled && AdIdRegistry.isAdEnabled(name) && (force || resumed)

    /**
     * This does no gate check, so callers decide with shouldShowAd first.
     */
    fun loadAd(activity: Activity, listener: AdHelper.AdListener?) = load(activity, listener)

    fun showAd(activity: Activity, listener: AdHelper.AdListener?) = show(activity, listener)

    /** The placement whose shows the frequency rules count. */
    @JvmField val frequency: AdFrequency = AdFrequency(name)

    /** The ads that may play for an unlock: the name's rewarded ad, then its interstitial. */
    @JvmField val ads: List<LoadableAd> = listOf(RewardedAdUnit(name), InterstitialAdUnit("interstitial_$name"))

    /** Whether an unlock ad may be played (see [shouldShowAd]). */
    fun hasAdAvailable(force: Boolean): Boolean = shouldShowAd(force)
}

/** The screens' unlock interstitials: a new one for each screen that asks. */
object AdUnlockManagers {
    /** The interstitial of the event page. */
    @JvmStatic
    val eventUnlockManager: AdUnlockManager
        get() = AdUnlockManager("interstitial_event")
}
