/*
 * Saves a new list holding one task finish record, built from the given id and name, under the
 * cache key.
 */
package com.ixvonix.lib

import com.norsalix.art.model.TaskFinishRecord

object FallbackTaskRecordWriter {
    fun write(taskId: String, taskName: String, cacheKey: String) {
        mutableListOf<TaskFinishRecord>().apply {
            if (firstOrNull { it.taskId == taskId } == null) {
                add(TaskFinishRecord(taskId, taskName))
                TaskRecordStore.save(this, cacheKey)
            }
        }
    }
}
