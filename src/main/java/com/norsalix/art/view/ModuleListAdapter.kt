/*
 * Binds one inflated row per module. submit replaces the list and redraws every row. The
 * ViewHolder is an inner class, so each update reads the adapter's current subscribed, count and
 * onModuleClick. Changing count or subscribed shows only once the rows are bound again, for
 * example after notifyDataSetChanged.
 */
package com.norsalix.art.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.color.by.numbers.coloring.events.R
import com.norsalix.art.model.Module

/**
 * The modules of the painting page, one row each: the module's title and how many pictures it
 * holds. The first row also tells [count] (the pictures waiting in the header); [subscribed]
 * tells whether the user's subscription unlocks every module.
 */
class ModuleListAdapter : RecyclerView.Adapter<ModuleListAdapter.ViewHolder>() {

    @JvmField var modules: List<Module> = emptyList()
    @JvmField var subscribed: Boolean = false
    @JvmField var count: Int = 0

    /** Called with a module when its row is tapped. */
    var onModuleClick: ((Module) -> Unit)? = null

    fun submit(list: List<Module>) {
        modules = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = modules.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_module_list_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.module = modules[position]
        holder.update()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The `!!` makes a layout without tv_title or tv_text fail as soon as the holder is
         * created.
         */
        val title: TextView = itemView.findViewById<TextView>(R.id.tv_title)!!
        val text: TextView = itemView.findViewById<TextView>(R.id.tv_text)!!
        var module: Module? = null

        /** Shows the module's title and picture count again. */
        fun update() {
            // A holder that has not been bound yet has no module, so it keeps its old content.
            val current = module ?: return
            // A module without a title shows its id instead.
            title.text = current.title ?: current.id
            val size = current.items.size
            // Example: a first row holding 12 pictures with count 3 reads "12 (+3)"; with count 0,
            // or on any other row, it reads "12".
            text.text = if (bindingAdapterPosition == 0 && count > 0) "$size (+$count)" else size.toString()
            // Without a subscription, rows whose moduleType is not 0 are drawn at 0.8 alpha; taps
            // on them still reach onModuleClick.
            itemView.alpha = if (subscribed || current.moduleType == 0) 1f else 0.8f
            itemView.setOnClickListener { onModuleClick?.invoke(current) }
        }
    }
}
