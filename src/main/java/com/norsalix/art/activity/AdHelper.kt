/*
 * Decides whether the splash full-screen ad may appear, and exposes the shared ad-location list.
 * The splash decision is a chain of gates checked in order, each only if the one before passed:
 * the DebugFlags switch, a remote on/off flag, an AdRewardTracker check for the "ad_splash"
 * placement, and then a promotion flag or a stored promotion timestamp.
 */
package com.norsalix.art.activity

import android.content.Context

import com.ixvonix.lib.AdRewardTracker
import com.ixvonix.lib.DebugFlags
import com.ixvonix.lib.PrefUtils
import com.norsalix.art.utils.FirebaseRemoteConfigManager

import android.text.TextUtils

object AdHelper {

    /**
     * Reading the value builds BaseActivity.adLocationList on first use, from
     * AdLocationListProvider; Lazy keeps that result for later calls.
     */
    fun getAdLocationList(): List<*> {
        return BaseActivity.adLocationList.value as List<*>;
    }

    /**
     * Whether the full-screen splash ad may be shown, based on Firebase remote config,
     * the "ad_splash" check and the last Christmas promotion timestamp.
     */
    fun shouldShowSplashAd(applicationContext: Context, isDebug: Boolean): Boolean {
        var shouldShowAd = false
        // When DebugFlags.isEnabled is false, no gate runs and the result stays false.
        if (DebugFlags.isEnabled) {
            // Check remote config, falling back to the default value when the remote one is empty
            val manager = FirebaseRemoteConfigManager.getInstance(applicationContext)
            val defaultValue = manager.defaults["splash_ad_enable"] as String
            val remoteValue = manager.getString("splash_ad_enable", defaultValue)
            // An empty remote string falls back to the default. Either way only a case-insensitive
            // "on" enables, so "ON" passes and "yes" fails.
            shouldShowAd = if (!TextUtils.isEmpty(remoteValue)) "on".equals(remoteValue, ignoreCase = true)
            else "on".equals(defaultValue, ignoreCase = true)

            if (shouldShowAd) {
                shouldShowAd = AdRewardTracker.canShow(applicationContext, "ad_splash", isDebug)
            }

            // The last gate passes if the promotion flag is on, or if the stored Christmas
            // promotion timestamp is anything but 0.
            if (shouldShowAd) {
                val promotionManager = FirebaseRemoteConfigManager.getInstance()
                val promotionDefault = promotionManager.defaults["show_splash_ad_when_need_to_show_promotion"] as String
                val promotionRemote = promotionManager.getString("show_splash_ad_when_need_to_show_promotion", promotionDefault)
                shouldShowAd = (if (!TextUtils.isEmpty(promotionRemote)) "on".equals(promotionRemote, ignoreCase = true)
                else "on".equals(promotionDefault, ignoreCase = true))
                        || PrefUtils.getLong(
                    applicationContext,
                    "prefLastChristmasPromotionTimestamp"
                ) != 0L
            }
        }
        return shouldShowAd
    }

}
