package com.ixvonix.lib

import android.view.View

/** A task item in the finished-pictures layout (layout_painting_task_finish_brief_item_margin). */
class FinishViewHolder(itemView: View, listener: PagingAdapterBase.PagingListener?, layoutMode: Int) :
    PagingAdapterBase.PagingViewHolderBase(itemView, listener, layoutMode)
