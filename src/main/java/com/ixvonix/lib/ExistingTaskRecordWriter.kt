/*
 * Adds a finish record for the task to a loaded record list, or to a new list when none is given,
 * then saves it.
 */
package com.ixvonix.lib

import com.norsalix.art.model.TaskFinishRecord

object ExistingTaskRecordWriter {
    fun write(
        existing: Any?,
        taskId: String,
        taskName: String,
        cacheKey: String
    ) {
        // The cast accepts null or a mutable list; any other non-list value throws here.
        @Suppress("UNCHECKED_CAST")
        val records = (existing as MutableList<TaskFinishRecord>?) ?: mutableListOf()
        // A task id already in the list causes no save at all.
        if (records.firstOrNull { it.taskId == taskId } == null) {
            records.add(TaskFinishRecord(taskId, taskName))
            TaskRecordStore.save(records, cacheKey)
        }
    }
}
