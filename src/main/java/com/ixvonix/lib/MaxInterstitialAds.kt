/*
 * Answers, for an interstitial name, whether AdManager reports it as loaded; nothing is loaded
 * here.
 */
package com.ixvonix.lib

import com.norsalix.art.ad.AdManager

/** The AppLovin MAX interstitials by name ("continue"): whether one has loaded. */
object MaxInterstitialAds {
    @JvmStatic
    fun isReady(name: String): Boolean = AdManager.isLoaded(name)
}
