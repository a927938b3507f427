/*
 * Setting items redraws every row and, for a non-empty list, calls the listener. Each bound row
 * loads its brief's preview through Glide.
 */
package com.ixvonix.lib

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.color.by.numbers.coloring.events.R
import com.norsalix.art.model.PaintingTaskBrief

/**
 * The pictures that scroll by on the hints promotion store. The listener learns when pictures have
 * arrived, so the list can start scrolling.
 */
class HintsAdapter(val context: Context) : RecyclerView.Adapter<HintsAdapter.ViewHolder>() {

    interface Listener {
        fun onDataLoaded()
    }

    var listener: Listener? = null
    /**
     * The listener is called on every non-empty assignment, not only the first, and must be set
     * before items to hear of it. An empty list redraws the rows without calling it.
     */
    var items: List<PaintingTaskBrief> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
            if (value.isNotEmpty()) listener?.onDataLoaded()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_task_preview, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val task = items[position]
        // Glide's into() clears any earlier request on the same view, so a recycled row shows its
        // own picture rather than a late one from its old position. A layout without iv_preview
        // loads nothing.
        holder.ivPreview?.let { Glide.with(it).load(task.getPreview(false, false)).into(it) }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivPreview: AppCompatImageView? = itemView.findViewById(R.id.iv_preview)
    }
}
