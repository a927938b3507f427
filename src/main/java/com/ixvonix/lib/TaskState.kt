/*
 * Derives the status from type on every read: type 0 gives the single Initial object, and type 5
 * gives Running(5).
 */
package com.ixvonix.lib

import kotlinx.coroutines.CoroutineScope

/**
 * The state of a task of [type], kept by a [TaskStore] for the scope [source] it runs in: a task
 * of type 0 is at its start ([Status.Initial]), any other runs ([Status.Running] with its type).
 */
class TaskState(val type: Int, val source: CoroutineScope) {
    val status: Status get() = if (type == 0) Status.Initial else Status.Running(type)

    sealed class Status {
        object Initial : Status()

        // Running is a data class, so two Running values of the same type compare equal.
        data class Running(val type: Int) : Status()
    }
}
