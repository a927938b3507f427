/*
 * Binds remote config entries to list rows. The keys list fixes how many rows there are and their
 * order, and each row looks up its value in values under the same key. Callers fill both
 * collections and then notify the adapter. ForceClickListener later reads a row's key text as the
 * key whose value to force.
 */
package com.ixvonix.lib

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.color.by.numbers.coloring.events.R

/** The rows of the remote config verification screen: each key with the value it holds. */
class FirebaseConfigAdapter(private val context: Context) : RecyclerView.Adapter<FirebaseConfigAdapter.ViewHolder>() {

    /** The values shown, by key. */
    @JvmField
    val values: HashMap<Any?, Any?> = HashMap()

    /** The keys, in the order of the rows. */
    @JvmField
    val keys: ArrayList<Any?> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_firebase_config, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val key = keys[position]
        holder.keyText.text = key.toString()
        // A key with no entry in values shows the text "null", because the lookup yields null and
        // Kotlin's toString on a null receiver gives that text.
        holder.valueText.text = values[key].toString()
        // A long press lets the developer force or reset the key's value.
        holder.itemView.setOnLongClickListener(DescriptionEditListener(holder))
    }

    override fun getItemCount(): Int = keys.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes the holder fail when it is created if item_firebase_config lacks either
         * text view id.
         */
        @JvmField
        val keyText: TextView = itemView.findViewById<TextView>(R.id.tv_config_key)!!

        @JvmField
        val valueText: TextView = itemView.findViewById<TextView>(R.id.tv_config_value)!!
    }
}
