/*
 * Two banner kinds. A category banner carries mutable view and load-flag state that is set from
 * outside; the daily banner carries its picture.
 */
package com.ixvonix.lib

import android.widget.ImageView
import com.norsalix.art.banner.BannerInfo
import com.norsalix.art.model.PaintingTaskBrief

/**
 * A category banner: it shows the first picture of its list ([categoryId], the banner's key) in
 * [imageView]; [isLoaded] is set once that list was asked for.
 */
class BannerCategory(bannerInfo: BannerInfo) : BannerItem(bannerInfo) {
    var imageView: ImageView? = null
    var isLoaded: Boolean = false
    /**
     * Read from the banner info on each access, so it follows any change to the key and is null
     * when the key is.
     */
    val categoryId: String? get() = bannerInfo.key
}

/** The daily banner: the picture of the day it shows. */
class BannerTask(bannerInfo: BannerInfo, val paintingTaskBrief: PaintingTaskBrief) : BannerItem(bannerInfo)
