/*
 * Holds a task's state in a MutableStateFlow seeded by TaskStateFactory. Writers set mutableState,
 * while readers take stateFlow, the read-only view of the same flow.
 */
package com.ixvonix.lib

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Keeps the current state of a task of [type] that runs in the scope [source]. */
class TaskStore(type: Int, @JvmField val source: CoroutineScope) {
    @JvmField val mutableState: MutableStateFlow<TaskState> = MutableStateFlow(TaskStateFactory.create(type, source))
    @JvmField val stateFlow: StateFlow<TaskState> = mutableState.asStateFlow()
}
