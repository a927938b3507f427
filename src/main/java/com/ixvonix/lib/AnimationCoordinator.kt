/*
 * Wraps an AdHelper for one named rewarded ad and adds a load-then-show path. If an ad is already
 * loaded, showRewardedAd shows it at once; otherwise it loads one and shows it on success, and a
 * failed load goes to the caller's listener. render and start are aliases of it.
 * AnimationCoordinators builds a new helper on every call, so callers must keep the one they got.
 */
package com.ixvonix.lib

import android.app.Activity
import com.norsalix.art.ad.AdManager

/**
 * One full-screen ad of the card event screen (an [AdHelper] under its ad name). [active] is the
 * helper's resumed flag, on while the screen is in front; [release] drops a pending load.
 */
class AnimationCoordinator(name: String) : AdHelper(name) {
    /**
     * Reads and writes AdHelper's resumed flag directly, so active and resumed always report the
     * same value.
     */
    var active: Boolean
        get() = resumed
        set(value) {
            resumed = value
        }

    /** Shows the ad, loading it first when none is loaded; a failed load goes to the listener. */
    fun showRewardedAd(activity: Activity, listener: AdManager.AdListener) {
        if (isLoaded()) {
            show(activity, listener)
            return
        }
        // The inner listener overrides only the load callbacks; the caller's listener is the one
        // passed to show, and it also receives onAdLoadFailed directly.
        load(activity, object : AdManager.AdListener {
            override fun onAdLoaded(ad: Any?) {
                show(activity, listener)
            }

            override fun onAdLoadFailed(failDescription: String?) {
                listener.onAdLoadFailed(failDescription)
            }
        })
    }

    /** The same as [showRewardedAd]. */
    fun render(activity: Activity, listener: AdManager.AdListener) = showRewardedAd(activity, listener)

    /** The same as [showRewardedAd]. */
    fun start(activity: Activity, listener: AdManager.AdListener) = showRewardedAd(activity, listener)
}

/** The card event screen's rewarded ads: the one that gives props, and the one that unlocks a picture. */
object AnimationCoordinators {
    @JvmStatic
    fun primary(): AnimationCoordinator = AnimationCoordinator("reward_card_event")

    @JvmStatic
    fun secondary(): AnimationCoordinator = AnimationCoordinator("reward_card_event_unlock")
}
