package com.ixvonix.lib

import android.content.Context

/** The task grid of a premium module. */
open class PremiumPagingAdapter(context: Context, spanCount: Int) :
    PagingAdapterBase(context = context, spanCount = spanCount)
