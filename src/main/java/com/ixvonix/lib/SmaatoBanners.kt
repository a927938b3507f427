/*
 * A shared registry of Smaato banner views keyed by ad space id. The concurrent map allows access
 * from several threads but takes no null keys or values.
 */
package com.ixvonix.lib

import com.smaato.sdk.banner.ad.BannerAdSize
import com.smaato.sdk.banner.widget.BannerView
import java.util.concurrent.ConcurrentHashMap

/** The Smaato banners being loaded or shown, one per ad space id, and the sizes the app asks for. */
object SmaatoBanners {
    @JvmField
    val views: MutableMap<String, BannerView> = ConcurrentHashMap()

    enum class BannerSize(val adSize: BannerAdSize) {
        XX_LARGE_320x50(BannerAdSize.XX_LARGE_320x50)
    }
}
