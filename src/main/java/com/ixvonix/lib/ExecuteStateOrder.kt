/*
 * Sorts execute states by lastUpdateTime, oldest first; in a stable sort, equal times keep their
 * order.
 */
package com.ixvonix.lib

import com.norsalix.art.database.entity.ExecuteState

/** Orders the pictures' execute states by when they were last painted, the latest last. */
object ExecuteStateOrder {
    @JvmField
    val comparator: Comparator<ExecuteState> = compareBy { it.lastUpdateTime }
}
