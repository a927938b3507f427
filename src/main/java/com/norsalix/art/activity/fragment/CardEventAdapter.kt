package com.norsalix.art.activity.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.color.by.numbers.coloring.events.R
import com.norsalix.art.model.EventItem

/**
 * The card events of the event page: the event's banner, name and dates. A click on a row goes to
 * onItemClickListener with its event.
 */
class CardEventAdapter(val context: Context) : RecyclerView.Adapter<CardEventAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(event: EventItem)
    }

    var onItemClickListener: OnItemClickListener? = null
    var items: List<EventItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_card_event_list_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val event = items[position]
        holder.tvTitle?.text = event.name
        holder.tvDuration?.text = "${event.startDate} - ${event.endDate}"
        holder.ivImage?.let { Glide.with(it).load(event.banner).into(it) }
        holder.itemView.setOnClickListener { onItemClickListener?.onItemClick(event) }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivImage: AppCompatImageView? = itemView.findViewById(R.id.iv_image)
        val tvDuration: AppCompatTextView? = itemView.findViewById(R.id.tv_duration)
        val tvTitle: AppCompatTextView? = itemView.findViewById(R.id.tv_title)
    }
}
