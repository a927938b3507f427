/*
 * Shows option names in item_option rows; each row's click goes to a ViewClickHandler of kind 22
 * holding the row's holder and option, and the listener travels on the holder.
 */
package com.ixvonix.lib

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.color.by.numbers.coloring.events.R

/** A list of options by name; a click on one hands its name to the listener. */
class OptionListAdapter(val listener: Listener?) : RecyclerView.Adapter<OptionListAdapter.OptionHolder>() {

    interface Listener {
        fun onOptionClick(option: String?)
    }

    /**
     * Assigning a list redraws every row; entries may be null names.
     */
    var options: List<String?> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionHolder =
        OptionHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_option, parent, false), listener)

    override fun onBindViewHolder(holder: OptionHolder, position: Int) {
        val option = options[position]
        holder.nameText.text = option
        // A fresh handler is set on every bind, so a recycled row reports the option it now shows.
        holder.itemView.setOnClickListener(ViewClickHandler(22, holder, option))
    }

    override fun getItemCount(): Int = options.size

    class OptionHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {
        val nameText: TextView = itemView.findViewById<TextView>(R.id.tv_name)!!
    }
}
