package com.ixvonix.lib

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The statuses of a task as its [states] go by. */
class TaskStateFlow(states: Flow<TaskState>) : Flow<TaskState.Status> by states.map({ it.status })
