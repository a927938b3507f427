package com.ixvonix.lib

import android.view.View

/** A task item of a collection list; it handles its own clicks. */
class CollectionViewHolder(itemView: View, listener: PagingAdapterBase.PagingListener?) :
    PagingAdapterBase.PagingViewHolderBase(itemView, listener, 0)
