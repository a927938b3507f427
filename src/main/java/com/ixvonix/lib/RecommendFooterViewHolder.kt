package com.ixvonix.lib

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The last row of the finish page's list of recommended pictures. */
class RecommendFooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
