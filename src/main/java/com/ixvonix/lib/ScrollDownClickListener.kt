/*
 * On click, collapses the app bar with animation, then smooth-scrolls the recommend list down by
 * half its own height.
 */
package com.ixvonix.lib

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.color.by.numbers.coloring.events.R
import com.google.android.material.appbar.AppBarLayout

/** The "scroll down" hint ([kind] 13): collapses the app bar and scrolls the recommend list into view. */
class ScrollDownClickListener(private val root: View, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        root.findViewById<AppBarLayout>(R.id.app_bar)?.setExpanded(false, true)
        // Without the list the click ends after the collapse; a list 800 pixels high scrolls 400.
        val list = root.findViewById<RecyclerView>(R.id.rv_recommend_list) ?: return
        list.smoothScrollBy(0, list.height / 2)
    }
}
