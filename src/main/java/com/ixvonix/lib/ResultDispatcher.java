/*
 * Runnable that delivers a finished AsyncResultTask's result to that task's own listeners; a
 * non-null value selects the success list, otherwise the error goes to the failure list.
 */
package com.ixvonix.lib;

import java.util.ArrayList;

/**
 * Runs on the main thread once an AsyncResultTask has its result: hands the value to the success
 * listeners, or the error to the failure listeners.
 */
public final class ResultDispatcher implements Runnable {
    public final AsyncResultTask task;

    public ResultDispatcher(AsyncResultTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        TaskResult result = task.result;
        // With no result yet nothing happens and no listener is called.
        if (result == null) {
            return;
        }
        ArrayList listeners;
        Object payload;
        // The list is copied under the task's lock and the listeners run after it is released, so
        // a change to the task's lists during delivery does not affect this round.
        synchronized (task) {
            if (result.value != null) {
                listeners = new ArrayList(task.successListeners);
                payload = result.value;
            } else {
                listeners = new ArrayList(task.failureListeners);
                payload = result.error;
            }
        }
        for (Object listener : listeners) {
            ((ResultListener) listener).onResult(payload);
        }
    }
}
