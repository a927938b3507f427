/*
 * Binds badge quests to library rows. setBadges copies the given list and redraws everything, and
 * each bind fills the title, progress bar, counts and image of its row. The listener goes to each
 * holder at creation.
 */
package com.ixvonix.lib

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.color.by.numbers.coloring.events.R

/**
 * The badge quests shown as a row of the library: each badge with its title and progress; a tap
 * tells [listener] which badge was picked.
 */
class BadgeAdapter(private val listener: Listener?) : RecyclerView.Adapter<LibraryViewHolder>() {
    interface Listener {
        fun onBadgeClicked(badge: BadgeInfo)
    }

    private val badges = ArrayList<BadgeInfo>()

    fun setBadges(list: List<BadgeInfo>) {
        badges.clear()
        // The badges are copied into the adapter's own list, so later changes to the caller's list
        // do not show until setBadges runs again.
        badges.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LibraryViewHolder =
        LibraryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_badge_quest_all_list_item, parent, false),
            listener,
        )

    override fun onBindViewHolder(holder: LibraryViewHolder, position: Int) {
        val badge = badges[position]
        holder.titleView?.text = badge.title
        // max is set before progress because ProgressBar clamps progress to the current max;
        // otherwise a recycled row at max 3 showing 5 of 10 would keep 3.
        holder.progressBar?.max = badge.maxProgress
        holder.progressBar?.progress = badge.progress
        holder.completeView?.text = badge.progress.toString()
        holder.maxView?.text = badge.maxProgress.toString()
        holder.badgeView?.let { view ->
            if (!badge.imageUrl.isNullOrEmpty() && ActivityChecks.isContextValid(view.context)) {
                Glide.with(view).load(badge.imageUrl).into(view)
            }
        }
        holder.itemView.setOnClickListener(ClickHandler(16, holder, badge))
    }

    override fun getItemCount(): Int = badges.size
}
