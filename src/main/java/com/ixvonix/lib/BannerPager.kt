/*
 * Two hooks for the gallery's ViewPager2: a transform that shifts the side pages, and a callback
 * that reports shown banners and pauses or resumes auto scroll around user drags.
 */
package com.ixvonix.lib

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.norsalix.art.activity.fragment.LibraryFragment

/** The carousel look of the banner pager: the pages beside the current one slide in by [offset] px. */
class BannerPageTransformer(private val offset: Float) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // position is the page's distance from the centre in page widths. With offset 40, the next
        // page (1) moves 40 px left and the previous page (-1) moves 40 px right, so both peek in.
        page.translationX = -offset * position
    }
}

/**
 * Follows the gallery's banner pager: a shown banner is reported to the banner listener; while the
 * user drags, the automatic scrolling stops, and it starts again once the pager settles.
 */
class BannerPageChangeCallback(private val fragment: LibraryFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // A position with no banner id reports nothing.
        val id = fragment.bannerPagerAdapter.getBannerId(position) ?: return
        fragment.bannerListener.onBannerShown(id)
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
            fragment.stopBannerAutoScroll()
            fragment.stopBannerRefresh()
        } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
            // The settling state is ignored; auto scroll resumes only at idle, and the stopped
            // refresh is not restarted here.
            fragment.startBannerAutoScroll()
        }
    }
}
