package com.ixvonix.lib

import android.content.Context

/** The task grid of a designer's module, headed by the designer's picture, name, info and link. */
open class DesignerPagingAdapter(
    context: Context,
    val designerImage: String?,
    val designerName: String?,
    val designerInfo: String?,
    val socialUrl: String?,
    contentType: Int,
) : PagingAdapterBase(context = context, spanCount = 2, hasHeader = true, layoutType = contentType)
