/*
 * Google Ads AdListener for one Ad Manager banner view. It records the load outcome in the shared
 * AdManager's per-id maps and then tells the request's callback. The map changes run under
 * AdManager.lock, so code reading those maps under the same lock sees the state and the view
 * change together.
 */
package com.ixvonix.lib

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.norsalix.art.ad.AdManager
import com.norsalix.art.ad.AdRequestCallback

/**
 * Hears an Ad Manager banner's load: a loaded view is kept in [AdManager.adManagerBannerCache] and
 * handed to the callback; a failure clears the placement's state so the next request loads anew.
 */
class AdManagerBannerListener(
    private val adManager: AdManager,
    private val callback: AdRequestCallback?,
    private val adId: String,
    private val bannerView: AdManagerAdView,
) : AdListener() {

    override fun onAdLoaded() {
        synchronized(AdManager.lock) {
            adManager.loadStates[adId] = AdManager.LoadState.LOADED
            adManager.adManagerBannerCache[adId] = bannerView
        }
        // The tracker and the callback run outside the lock, so the callback can call back into
        // AdManager without the lock already held.
        AdEventTracker.trackAdReady()
        callback?.success(bannerView)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        synchronized(AdManager.lock) {
            adManager.loadStates.remove(adId)
            adManager.adManagerBannerViews.remove(adId)
        }
        callback?.fail("admanager $adId, err:$error")
    }
}
