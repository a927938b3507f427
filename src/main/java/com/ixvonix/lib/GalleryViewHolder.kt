package com.ixvonix.lib

import android.view.View

/** A task item of a gallery list; it handles its own clicks and shows no done label. */
class GalleryViewHolder(itemView: View, listener: PagingAdapterBase.PagingListener?) :
    PagingAdapterBase.PagingViewHolderBase(itemView, listener, 0)
