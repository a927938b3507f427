package com.ixvonix.lib

import android.content.Context

/** The task grid of a module; contentType picks the item layout and moduleType is kept for the rows. */
open class ModuleTaskAdapter(context: Context, contentType: Int, val moduleType: Int) :
    PagingAdapterBase(context = context, spanCount = 2, layoutType = contentType)
