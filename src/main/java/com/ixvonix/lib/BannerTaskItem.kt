/*
 * Cycles a banner's picture url through a fixed list, writing each choice into the shared banner
 * info.
 */
package com.ixvonix.lib

import com.norsalix.art.banner.BannerInfo

/**
 * A banner that turns through several pictures ([images]): each [refresh] shows the next one and
 * tells the adapter through its callback.
 */
class BannerTaskItem(bannerInfo: BannerInfo, val images: List<String>) : BannerItem(bannerInfo) {
    var imageIndex = 0

    fun refresh(callback: (BannerTaskItem) -> Unit) {
        if (images.isEmpty()) return
        // The index wraps round: with three images it runs 0, 1, 2, 0, so the first call shows the
        // second image. An empty list changes nothing and skips the callback.
        imageIndex = (imageIndex + 1) % images.size
        bannerInfo.imageUrl = images[imageIndex]
        callback(this)
    }
}
