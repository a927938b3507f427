/*
 * Holds the views of one picture row, found once when the holder is made so that binding a row
 * only has to set their content.
 */
package com.ixvonix.lib

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.color.by.numbers.coloring.events.R

/** One picture of a badge quest in the quest's detail: its preview, state text and collected mark. */
class BadgeQuestDetailTaskViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val previewImage: ImageView = itemView.findViewById(R.id.iv_preview)
    val stateText: TextView = itemView.findViewById(R.id.tv_state)
    val collectedIcon: ImageView = itemView.findViewById(R.id.iv_collected)
}
