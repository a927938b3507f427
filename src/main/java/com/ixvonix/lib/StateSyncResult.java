/*
 * Carries the two read states to the handler's thread and passes them to the task's callback
 * there.
 */
package com.ixvonix.lib;

/** Hands the two states that a {@link StateSyncTask} read to its callback. */
public final class StateSyncResult implements Runnable {
    private final StateSyncTask task;
    private final boolean first;
    private final boolean second;

    public StateSyncResult(StateSyncTask task, boolean first, boolean second) {
        this.task = task;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        // A task built without a callback drops the states.
        if (task.callback != null) {
            task.callback.onStates(first, second);
        }
    }
}
