/*
 * A StateFlow always holds a status, so a new collector sees the latest one at once.
 */
package com.ixvonix.lib

import kotlinx.coroutines.flow.StateFlow

/** A task's status as it goes, and a way to start the task's state anew. */
interface TaskStateSource {
    fun getState(): StateFlow<TaskState.Status>

    fun reset()
}
