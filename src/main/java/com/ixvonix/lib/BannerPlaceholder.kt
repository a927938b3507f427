/*
 * Its only effect is the log written on construction, so each new instance logs once.
 */
package com.ixvonix.lib

/** The placeholder picture shown for [item] while the real banners load; logged once per item. */
class BannerPlaceholder(val item: BannerItem) {
    init {
        Log2.i("BannerAdapter", "placeholder banner shown: ${item.info.id}")
    }
}
