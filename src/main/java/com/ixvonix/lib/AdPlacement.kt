/*
 * A data class keyed by placementId and adType only. Its equals, hashCode and copy ignore
 * effectConfig, a mutable body property, so a copy starts with effectConfig null. nativeConfig, id
 * and type are aliases that read through to effectConfig, placementId and adType.
 */
package com.ixvonix.lib

/**
 * One ad to request: the network's ad unit id and the kind of ad ([AdTypeUtils] codes, such as 3
 * for an AdMob native ad or 11 for a MAX banner). Two placements with the same id and type are
 * equal, so a list parsed again still finds the placement it already holds.
 */
data class AdPlacement(val placementId: String, val adType: Int) {
    /** The look of a native banner, for "admob_native_ad" placements of a config that has one. */
    var effectConfig: BannerEffectConfig? = null
    var nativeConfig: BannerEffectConfig?
        get() = effectConfig
        set(value) { effectConfig = value }

    /** The ad unit id, as the banner preload names it. */
    val id: String
        get() = placementId

    /** The ad kind, as the banner preload names it. */
    val type: Int
        get() = adType
}
