/*
 * A two-column paging adapter for the daily pictures, built on PagingAdapterBase. Its setters only
 * pass unlock records and placeholder tasks to the base class. Its four holder types differ only
 * by class.
 */
package com.ixvonix.lib

import android.content.Context
import android.view.View
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.database.entity.UnlockTaskInfo

/**
 * The daily pictures list. Placeholder rows fill the grid until the real tasks arrive; the
 * featured tasks head the list when the preview header is on.
 */
open class DailyTaskAdapter(context: Context) : PagingAdapterBase(context = context, spanCount = 2) {

    /**
     * A mutable list exposed as a field, so callers can fill it in place.
     */
    @JvmField val featuredItems = ArrayList<PaintingTaskBrief>()
    @JvmField var isFiveSaleActive = false

    fun setUnlockTasks(tasks: List<UnlockTaskInfo>) {
        updateUnlockTaskInfos(tasks)
    }

    fun setPlaceholderTasks(tasks: List<PaintingTaskBrief>) {
        // Placeholders go through the same submit path as real tasks.
        submitTasks(tasks)
    }

    /**
     * Every holder passes 0 as the base's third argument, so only the class tells them apart.
     */
    class TodayViewHolder(itemView: View, listener: PagingListener?) :
        PagingViewHolderBase(itemView, listener, 0)

    class FeaturedViewHolder(itemView: View, listener: PagingListener?) :
        PagingViewHolderBase(itemView, listener, 0)

    class DetailViewHolder(itemView: View, listener: PagingListener?) :
        PagingViewHolderBase(itemView, listener, 0)

    class PreviewViewHolder(itemView: View, listener: PagingListener?) :
        PagingViewHolderBase(itemView, listener, 0)
}
