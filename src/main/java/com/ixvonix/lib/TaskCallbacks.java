/*
 * Holds only TaskCallback, a one-method interface for whatever must hear that a task ran.
 */
package com.ixvonix.lib;

/** Callbacks of the tasks an {@link ExecutorHolder2} runs. */
public final class TaskCallbacks {
    private TaskCallbacks() {
    }

    /** Told when a task has run. */
    public interface TaskCallback {
        void onTaskDone();
    }
}
