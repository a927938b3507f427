// Stand-in for the Moloco SDK's aggregated fullscreen ad (compiled into the app under this name):
// preparing the ad marks it prepared; there is no ad server or player here.
package com.ixvonix.lib

class AggregatedFullscreenAd {
    var isPrepared: Boolean = false

    companion object {
        @JvmStatic
        suspend fun prepareAd(ad: AggregatedFullscreenAd): Any {
            ad.isPrepared = true
            return Unit
        }
    }
}
