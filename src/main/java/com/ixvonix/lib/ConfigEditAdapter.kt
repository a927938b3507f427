/*
 * Lists key/value pairs in a RecyclerView, each row with an editable value and a save button.
 * Setting items redraws every row. On each bind, the row's save button gets a ViewClickHandler of
 * kind 10, built from the holder and the row's key. The holder carries the listener.
 */
package com.ixvonix.lib

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.color.by.numbers.coloring.events.R

/**
 * Edits configuration values: each row shows a key and its value; saving a row hands the key and
 * the typed value to the listener.
 */
class ConfigEditAdapter(val listener: Listener) : RecyclerView.Adapter<ConfigEditAdapter.ItemHolder>() {

    interface Listener {
        fun onSave(key: String, value: String)
    }

    var items: List<Pair<String, String>> = emptyList()
        set(value) {
            // Every set replaces the list and rebinds all rows, with no diffing, so even an equal
            // list rebinds.
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_config_edit, parent, false), listener)

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val (key, value) = items[position]
        holder.keyText.text = key
        // Binding resets the field to the stored value. Text typed but not saved is lost when the
        // row scrolls off and is rebound.
        holder.valueInput.setText(value)
        // A new handler is set on every bind, so a recycled holder saves under the key of the row
        // it now shows.
        holder.saveButton.setOnClickListener(ViewClickHandler(10, holder, key))
    }

    override fun getItemCount(): Int = items.size

    class ItemHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes a layout without these ids fail as soon as the holder is created.
         */
        val keyText: TextView = itemView.findViewById<TextView>(R.id.tv_name)!!
        val valueInput: EditText = itemView.findViewById<EditText>(R.id.et_value)!!
        val saveButton: View = itemView.findViewById<View>(R.id.tv_save)!!
    }
}
