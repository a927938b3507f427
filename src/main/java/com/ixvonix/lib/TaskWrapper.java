/*
 * Wraps a runnable so the callback's onComplete always runs after it. An exception from the
 * runnable still propagates, but only after the callback has run.
 */
package com.ixvonix.lib;

/** Runs the runnable, then tells the callback that it is done (kind 29: a task of TaskRunner). */
public final class TaskWrapper implements Runnable {
    public final int kind;
    public final Runnable runnable;
    public final TaskRunner.TaskCallback callback;

    public TaskWrapper(int kind, Runnable runnable, TaskRunner.TaskCallback callback) {
        this.kind = kind;
        this.runnable = runnable;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            this.runnable.run();
        } finally {
            this.callback.onComplete();
        }
    }
}
