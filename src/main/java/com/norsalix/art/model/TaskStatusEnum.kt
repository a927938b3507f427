/*
 * Each state's value is its integer code, rising from 0 for open to 2 for rewarded.
 */
package com.norsalix.art.model

/** The state of one daily task: open, done with a reward waiting, or rewarded. */
enum class TaskStatusEnum(val value: Int) {
    TASK_STATUS_DEFAULT(0), TASK_STATUS_WAIT_RECEIVE(1), TASK_STATUS_COMPLETED(2)
}
