/*
 * Lists a badge quest's pictures as rows. Briefs are looked up once from the badge's task ids, and
 * each bind sets the row's click and starts a background job that fills in the row's badge state.
 */
package com.ixvonix.lib

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.color.by.numbers.coloring.events.R
import com.norsalix.art.activity.fragment.BadgeQuestDetailDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The pictures of a badge quest in its detail; each row's state is set by [BadgeQuestSetBadgeTask],
 * and a tap goes to the detail's [taskClickListener].
 */
class BadgeQuestDetailTaskAdapter(
    private val owner: LifecycleOwner,
    private val badge: BadgeInfo,
    private val taskClickListener: BadgeQuestDetailDialog.UnlockCallbackHost
) : RecyclerView.Adapter<BadgeQuestDetailTaskViewHolder>() {
    /**
     * Ids with no brief are dropped, so positions follow the briefs found; later changes to
     * badge.taskIds are not seen.
     */
    private val briefs = badge.taskIds.mapNotNull { TaskBriefRepository.findBrief(it) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgeQuestDetailTaskViewHolder =
        BadgeQuestDetailTaskViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_badge_quest_detail_task_item, parent, false)
        )

    override fun onBindViewHolder(holder: BadgeQuestDetailTaskViewHolder, position: Int) {
        val brief = briefs[position]
        holder.itemView.setOnClickListener { taskClickListener.onTaskClick(brief) }
        // Runs on the IO dispatcher in the owner's lifecycleScope, so the job is cancelled when
        // the owner is destroyed.
        owner.lifecycleScope.launch(Dispatchers.IO) {
            BadgeQuestSetBadgeTask(badge, brief, holder).setBadge()
        }
    }

    override fun getItemCount(): Int = briefs.size
}
