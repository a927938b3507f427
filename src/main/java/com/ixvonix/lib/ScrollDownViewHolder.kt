/*
 * Binds the finish page's first row and wires its scroll hint, whose id is looked up by name at
 * runtime.
 */
package com.ixvonix.lib

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The first row of the finish page's list (view type 8): the finished picture with its actions.
 * Its "scroll down" hint ("iv_scroll_down", where the layout has one) takes the user on to the
 * recommended pictures below.
 */
class ScrollDownViewHolder(
    itemView: View,
    private val listener: FinishRecommendAdapter.ScrollDownListener?,
) : RecyclerView.ViewHolder(itemView) {
    /**
     * An unknown name gives id 0, findViewById then returns null, and init skips the listener.
     */
    @JvmField
    val scrollHintView: View? = itemView.findViewById(
        itemView.resources.getIdentifier("iv_scroll_down", "id", itemView.context.packageName)
    )

    init {
        // With a null listener a tap does nothing.
        scrollHintView?.setOnClickListener { listener?.onShown() }
    }
}
