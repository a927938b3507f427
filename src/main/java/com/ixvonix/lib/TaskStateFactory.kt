/*
 * Returns a new TaskState on every call; TaskStore seeds its flow from it.
 */
package com.ixvonix.lib

import kotlinx.coroutines.CoroutineScope

/** Builds the fresh state of a task of [type] in the scope [source]. */
object TaskStateFactory {
    @JvmStatic
    fun create(type: Int, source: CoroutineScope): TaskState = TaskState(type, source)
}
