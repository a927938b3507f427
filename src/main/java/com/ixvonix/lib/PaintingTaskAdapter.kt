/*
 * Extends the paging grid adapter, set to two columns with the preview flag off, by filling each
 * row's tv_title after the base binding.
 */
package com.ixvonix.lib

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.color.by.numbers.coloring.events.R

/**
 * The picture grid of a gallery page: a picture not yet finished shows its plain preview, a finished
 * one its finished preview; each row also shows the picture's title on its corner.
 */
open class PaintingTaskAdapter(context: Context) : PagingAdapterBase(context = context, previewFlag = false, spanCount = 2) {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        // Layouts without tv_title are left as the base class bound them.
        val title = viewHolder.itemView.findViewById<TextView>(R.id.tv_title) ?: return
        val task = getTask(position)
        // A picture without a title shows its id, and a position with no task gets null text.
        title.text = task?.title ?: task?.id
        title.visibility = View.VISIBLE
    }
}
