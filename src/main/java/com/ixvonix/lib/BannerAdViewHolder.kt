/*
 * Holds the finish page's ad row and its optional spacers, which are looked up by resource name at
 * runtime rather than by generated id.
 */
package com.ixvonix.lib

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The banner ad row of the finish page's list, with the spacers above and below it ("space_top",
 * "space_bottom", where the layout has them).
 */
class BannerAdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Nullable because not every layout given to this holder has the spacers; the spacer below
     * follows the same rule.
     */
    @JvmField
    val topSpace: View? = itemView.findViewById(
        itemView.resources.getIdentifier("space_top", "id", itemView.context.packageName)
    )

    @JvmField
    val bottomSpace: View? = itemView.findViewById(
        itemView.resources.getIdentifier("space_bottom", "id", itemView.context.packageName)
    )
}
