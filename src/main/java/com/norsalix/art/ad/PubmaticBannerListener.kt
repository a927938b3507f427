package com.norsalix.art.ad

import com.ixvonix.lib.AdEventTracker
import com.pubmatic.sdk.common.POBError
import com.pubmatic.sdk.openwrap.banner.POBBannerView

/** Hands a loaded PubMatic banner, or its failure, to the request's callback. */
class PubmaticBannerListener(private val callback: AdRequestCallback?, private val adId: String) :
    POBBannerView.POBBannerViewListener() {

    override fun onAdReceived(view: POBBannerView) {
        AdEventTracker.trackAdReady()
        callback?.success(view)
    }

    override fun onAdFailed(view: POBBannerView, error: POBError) {
        callback?.fail("pub $adId, err:$error")
    }
}
