package com.ixvonix.lib

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The title row above a list of recommended pictures. */
class RecommendHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
