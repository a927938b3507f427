/*
 * Redraws the library fragment's banner pager whenever the observed promotion value changes. The
 * value itself is ignored, and so is a fragment that is not attached.
 */
package com.ixvonix.lib

import com.norsalix.art.activity.fragment.LibraryFragment

/** Watches the gallery's promotion state: the banner pager is drawn again when it changes. */
class PromoObserver(private val fragment: LibraryFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (!fragment.isAdded) return
        if (fragment.enableBanner) {
            fragment.bannerPagerAdapter.notifyDataSetChanged()
        }
    }
}
