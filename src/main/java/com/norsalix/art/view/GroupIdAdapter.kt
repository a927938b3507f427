/*
 * Shows one square, numbered colour swatch per group of the picture. submit replaces both the
 * group list and the selection, then redraws every cell. Each cell is a TextView built in code, so
 * no layout file is involved. The number shown is the cell's 1-based position, while a tap reports
 * the group's id.
 */
package com.norsalix.art.view

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norsalix.art.model.PaintingTask

/**
 * The colour groups of the picture on the painting screen, one swatch each with the
 * group's number; the group with [selectedGroupId] shows in full, the others dimmed. A tap on a
 * swatch tells [onGroupClick] the group's id.
 */
class GroupIdAdapter : RecyclerView.Adapter<GroupIdAdapter.ViewHolder>() {

    var groups: List<PaintingTask.SectionGroup> = emptyList()
    var selectedGroupId: Int = 0
    var onGroupClick: ((Int) -> Unit)? = null

    fun submit(list: List<PaintingTask.SectionGroup>, selected: Int) {
        groups = list
        selectedGroupId = selected
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = groups.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Turns 48 dp into pixels; at density 3 this is 144 px, and toInt drops any fraction.
        val size = (48 * parent.resources.displayMetrics.density).toInt()
        val view = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(size, size)
            gravity = Gravity.CENTER
        }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val group = groups[position]
        val view = holder.itemView as TextView
        // The label comes from the list position rather than group.id, so the first group always
        // reads 1 whatever its id is.
        view.text = (position + 1).toString()
        view.setBackgroundColor(group.color)
        view.alpha = if (group.id == selectedGroupId) 1f else 0.5f
        // The callback is read when the tap happens, so one set after binding still receives taps,
        // and a null callback ignores them. A tap does not change selectedGroupId here; the caller
        // has to submit the new selection.
        view.setOnClickListener { onGroupClick?.invoke(group.id) }
    }

    class ViewHolder(itemView: TextView) : RecyclerView.ViewHolder(itemView)
}
