/*
 * Called by ViewPager2 whenever a page becomes selected, whether by swipe or by code, and stores
 * that index in the fragment's currentPage field.
 */
package com.ixvonix.lib

import androidx.viewpager2.widget.ViewPager2
import com.norsalix.art.activity.fragment.EventFragment

/** Keeps the event page's auto-scroll at the page the user turned to. */
class RecommendPageCallback(private val fragment: EventFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.currentPage = position
    }
}
