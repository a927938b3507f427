/*
 * Reads the location's JSON string from the remote config, using an empty string as the default.
 * Turning that string into AdPlacement entries is left to BannerAdView.AdLoadHelper.parseAdList.
 */
package com.ixvonix.lib

import com.norsalix.art.ad.BannerAdView
import com.norsalix.art.utils.FirebaseRemoteConfigManager

/**
 * The ads of an ad location ("ad_location_unlock", "ad_location_save_finish", ...): the remote
 * config holds each location's list as {"ads": [{"type": ..., "id": ...}, ...]}.
 */
object AdLocationConfig {
    @JvmStatic
    fun getAdList(location: String): List<AdPlacement> =
        BannerAdView.AdLoadHelper.parseAdList(FirebaseRemoteConfigManager.getInstance().getString(location, ""))
}
