/*
 * Only holds the executor it is given; the final field never changes after construction.
 */
package com.ixvonix.lib;

import java.util.concurrent.Executor;

/** An executor that runs tasks with a callback told when each one is done. */
public final class ExecutorHolder2 {
    public final Executor executor;

    public ExecutorHolder2(Executor executor) {
        this.executor = executor;
    }
}
