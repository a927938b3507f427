/*
 * Wraps a banner info so that every pager item shares one base; subclasses add what their kind of
 * banner needs.
 */
package com.ixvonix.lib

import com.norsalix.art.banner.BannerInfo

/** One page of the gallery's banner pager: the banner it shows. */
open class BannerItem(@JvmField val bannerInfo: BannerInfo) {
    /** The banner, as the adapter reads it. */
    val info: BannerInfo get() = bannerInfo
}

/** A banner that opens a link when tapped. */
class LinkBannerItem(bannerInfo: BannerInfo) : BannerItem(bannerInfo) {
    /**
     * Null until something sets it after construction.
     */
    @JvmField var link: String? = null
}
