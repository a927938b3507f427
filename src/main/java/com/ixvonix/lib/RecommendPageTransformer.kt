/*
 * ViewPager2 calls transformPage for every attached page as the pager scrolls, giving 0 for the
 * centred page and negative or positive values for pages to its left or right.
 */
package com.ixvonix.lib

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Draws the recommend pager's neighbouring pages [offsetPx] closer to the current one, so they
 * show beside it.
 */
class RecommendPageTransformer(private val offsetPx: Float) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // The shift grows with the distance from the centre: with offsetPx 40, the right neighbour
        // at position 1 moves 40 px left, the left neighbour at -1 moves 40 px right, and the
        // current page at 0 stays put.
        page.translationX = -offsetPx * position
    }
}
