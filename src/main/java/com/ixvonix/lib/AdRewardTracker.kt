/*
 * Does two separate jobs. The on/off checks read a boolean from the remote config, keyed by the
 * placement name. The watch counts live in an in-memory map that starts empty in every process.
 * isEnabled, isAdEnabled, getBoolean and shouldWatchAd are the same lookup, while canShow adds a
 * debug override and defaults to true.
 */
package com.ixvonix.lib

import android.content.Context
import android.os.Bundle
import com.norsalix.art.utils.FirebaseRemoteConfigManager

/**
 * Which rewarded ad placements ("ad_hint", "ad_splash", "ad_special_card", ...) are switched on in
 * the remote config (a boolean under the placement's name), and how many ads of each the user
 * watched in this run.
 */
object AdRewardTracker {
    /**
     * Every read and write synchronizes on the map itself, so counts recorded on different threads
     * are not lost.
     */
    private val watched = HashMap<String, Int>()

    /** Whether the placement's ads are switched on, with [default] when the config is silent. */
    @JvmStatic
    fun isEnabled(context: Context, placement: String, default: Boolean): Boolean =
        FirebaseRemoteConfigManager.getInstance(context).getBoolean(placement, default)

    @JvmStatic
    fun isAdEnabled(context: Context, placement: String, default: Boolean): Boolean = isEnabled(context, placement, default)

    @JvmStatic
    fun getBoolean(context: Context, placement: String, default: Boolean): Boolean = isEnabled(context, placement, default)

    /** Whether an ad is due for the placement before its content opens. */
    @JvmStatic
    fun shouldWatchAd(context: Context, placement: String, default: Boolean): Boolean = isEnabled(context, placement, default)

    /** Whether the placement's ad may be shown; a debug run always may. */
    @JvmStatic
    fun canShow(context: Context, placement: String, isDebug: Boolean): Boolean = isDebug || isEnabled(context, placement, true)

    /** The user watched an ad of the placement. */
    @JvmStatic
    fun onAdWatched(placement: String) {
        // A first watch stores 1, and a third watch of the same placement raises 2 to 3. Each
        // watch also sends a "RewardAd_show" event.
        synchronized(watched) { watched[placement] = (watched[placement] ?: 0) + 1 }
        reportEvent(placement)
    }

    /** The user got the reward of an ad of the placement. */
    @JvmStatic
    fun recordReward(placement: String) {
        // A reward is counted and reported exactly as a watch, so the counts do not tell rewards
        // and watches apart.
        onAdWatched(placement)
    }

    /** How many ads of the placement the user watched in this run. */
    @JvmStatic
    fun watchedCount(placement: String): Int = synchronized(watched) { watched[placement] ?: 0 }

    /** Reports that an ad of the placement was shown. */
    @JvmStatic
    fun reportEvent(placement: String?) {
        val bundle = Bundle()
        // A null placement goes into the bundle as null.
        bundle.putString("placement", placement)
        AnalyticsTracker.AnalyticsEvent.reportEvent(bundle, "RewardAd_show")
    }
}
