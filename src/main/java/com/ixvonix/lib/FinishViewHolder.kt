package com.ixvonix.lib

import android.view.View

/**
 * A task item in the finished-pictures layout (layout_painting_task_finish_brief_item_margin): a
 * recommended picture with its column borders and gaps.
 */
class FinishViewHolder(itemView: View, listener: PagingAdapterBase.PagingListener?, layoutMode: Int) :
    RecommendTaskViewHolder(itemView, listener, layoutMode)
