/*
 * Immutable record of one finished picture: the constructor sets the task id once, and it cannot
 * change afterwards.
 */
package com.ixvonix.lib;

/** A picture just finished: its id (SaveRecordFunction records where it was opened from). */
public final class FinishedTask {
    public final String taskId;

    public FinishedTask(String taskId) {
        this.taskId = taskId;
    }
}
