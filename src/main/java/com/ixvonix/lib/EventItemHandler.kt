/*
 * Adapts a list of event items into banner pages. Each bind fills in the title, the date range and
 * the banner image, and sets a click that hands the item to the listener. Assigning items replaces
 * the whole list and rebinds every page.
 */
package com.ixvonix.lib

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.color.by.numbers.coloring.events.R
import com.norsalix.art.model.EventItem

/**
 * The pages of the event page's recommend pager: one banner per recommended event. A tap goes to
 * [listener] with its event. [eventIds] are the ids of the events shown.
 */
class EventItemHandler(
    private val activity: FragmentActivity,
    private val listener: OnEventItemClickListener,
) : RecyclerView.Adapter<EventItemHandler.ViewHolder>() {

    /**
     * Copies the given list, so changes to the caller's list do not reach the adapter until it is
     * assigned again; notifyDataSetChanged then rebinds every page.
     */
    var items: List<EventItem> = emptyList()
        set(value) {
            field = ArrayList(value)
            notifyDataSetChanged()
        }

    /**
     * Built anew on each read, in item order; duplicate ids collapse to one.
     */
    val eventIds: Set<String>
        get() = items.mapTo(LinkedHashSet()) { it.id }

    /**
     * Inflates with the activity's inflater without attaching, since RecyclerView adds the page
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_card_event_list_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A position past the end leaves the holder as it was instead of throwing.
        val item = items.getOrNull(position) ?: return
        // Each holder view is nullable, because findViewById returns null when the layout lacks
        // that id; a missing view is simply skipped.
        holder.title?.text = item.name ?: ""
        holder.duration?.text = activity.getString(R.string.string_dash_string, item.startDate, item.endDate)
        holder.image?.let { image ->
            if (ActivityChecks.isContextValid(image.context)) {
                Glide.with(image.context).load(item.banner).into(image)
            }
        }
        // The loading view is hidden at bind time, not when the image arrives.
        holder.loading?.visibility = View.GONE
        // The click captures the item from this bind, so a recycled holder reports the item it was
        // bound to last.
        holder.itemView.setOnClickListener { listener.onItemClick(item) }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: AppCompatImageView? = itemView.findViewById(R.id.iv_image)
        val title: AppCompatTextView? = itemView.findViewById(R.id.tv_title)
        val duration: AppCompatTextView? = itemView.findViewById(R.id.tv_duration)
        val loading: View? = itemView.findViewById(R.id.loading)
    }
}
