/*
 * A static front over AdManager and RewardedAdCache for Java callers. Readiness checks and loads
 * go straight to AdManager. A listener registered for an ad name is kept in RewardedAdCache, and
 * show uses it when no listener is passed. isLoaded and isPrepared run the same check, as do
 * isAdLoaded and isAdReady, and register is setListener.
 */
package com.ixvonix.lib

import android.app.Activity
import android.content.Context
import com.norsalix.art.ad.AdManager

/**
 * Loads the full-screen ads by name ("continue", "unlock", "coin_bonus", "splash") and tells
 * whether one is ready; shows one to a listener. The ad state itself is AdManager's.
 */
object AdLoadChecker {
    @JvmStatic
    fun isLoaded(name: String): Boolean = AdManager.isLoaded(name)

    @JvmStatic
    fun isPrepared(name: String): Boolean = AdManager.isLoaded(name)

    /** Asks for an ad of the name on the given placements. */
    @JvmStatic
    fun load(activity: Activity, name: String, placements: List<*>?) {
        AdManager.loadAd(activity, name, placements)
    }

    /** Whether an ad of any of the placements has loaded. */
    @JvmStatic
    fun isAdLoaded(context: Context, placements: List<*>?): Boolean = AdManager.isAdReady(context, placements)

    @JvmStatic
    fun isAdReady(context: Context, placements: List<*>?): Boolean = AdManager.isAdReady(context, placements)

    /** The listener told when the ad of the name is shown (kept by [RewardedAdCache], which [RewardedAdLoader.show] tells). */
    @JvmStatic
    fun setListener(listener: Any?, name: String) = RewardedAdCache.setListener(listener, name)

    @JvmStatic
    fun register(listener: Any?, name: String) = setListener(listener, name)

    /** Shows the ad of the name; the listener (or the one set before) hears how it ended. */
    @JvmStatic
    fun show(listener: Any?, name: String, fromUser: Boolean) {
        // A null listener falls back to the one registered under the name, which may itself be
        // null.
        val target = listener ?: RewardedAdCache.getListener(name)
        // The ad is shown on the listener when the listener is an Activity; otherwise the activity
        // passed is null.
        val activity = target as? Activity
        // The name also serves as the only placement in the list.
        AdManager.showAd(activity, name, listOf(name), target)
    }
}
