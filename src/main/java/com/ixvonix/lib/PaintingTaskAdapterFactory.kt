package com.ixvonix.lib

import android.content.Context
import androidx.lifecycle.LifecycleOwner

/** Makes the picture grid adapter of a task list screen. */
object PaintingTaskAdapterFactory {

    /**
     * The adapter of the list [listName] in [layoutType]; the collect marks show when
     * [enableCollect] is on. Its paged lists are watched for the lifetime of [owner].
     */
    @JvmStatic
    fun createAdapter(
        context: Context,
        layoutType: Int,
        listName: String?,
        owner: LifecycleOwner,
        enableCollect: Boolean?,
    ): PagingAdapterBase = PagingAdapterBase(
        context = context,
        showCollect = enableCollect ?: true,
        spanCount = 2,
        layoutType = layoutType,
        lifecycleOwner = owner,
        listName = listName,
    )
}
