/*
 * The contract the finish page reads: an observable completed task, plus a way to recompute it.
 */
package com.ixvonix.lib

import androidx.lifecycle.LiveData
import com.norsalix.art.model.ItemTaskInfo

/**
 * What the finish page's "task completed" popup shows: the daily task the finished picture has
 * just completed (null while none). Looked up through ServiceLocator by this type.
 */
interface TaskCompletedPopupProvider {
    /**
     * The LiveData itself may be null, so callers must check it before observing.
     */
    val popupData: LiveData<ItemTaskInfo?>?

    /** Works the completed task out anew, so popupData gets a fresh value. */
    fun refresh()
}
