/*
 * Adapts InMobi banner events to an AdRequestCallback: a load hands over the banner itself as the
 * ad, and clicks and impressions reach the callback's defaults or overrides. A null callback drops
 * every event, though a load is still tracked as ready.
 */
package com.norsalix.art.ad

import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiBanner
import com.inmobi.ads.listeners.BannerAdEventListener
import com.ixvonix.lib.AdEventTracker

/** Hands a loaded InMobi banner, or why it failed, to the request's callback. */
class InMobiBannerListener(private val callback: AdRequestCallback?) : BannerAdEventListener() {

    override fun onAdLoadSucceeded(banner: InMobiBanner, info: AdMetaInfo) {
        AdEventTracker.trackAdReady()
        callback?.success(banner)
    }

    override fun onAdLoadFailed(banner: InMobiBanner, status: InMobiAdRequestStatus) {
        // The message names the placement, as in "inmobi 123, err:" followed by the status
        // message.
        callback?.fail("inmobi ${banner.placementId}, err:${status.message}")
    }

    override fun onAdClicked(banner: InMobiBanner, params: MutableMap<Any, Any>) {
        callback?.onClicked()
    }

    override fun onAdImpression(banner: InMobiBanner) {
        callback?.onImpression()
    }
}
