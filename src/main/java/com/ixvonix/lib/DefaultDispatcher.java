/*
 * Shared coroutine dispatcher backed by a scheduler sized from the kotlinx pool constants, exposed
 * as the INSTANCE singleton.
 */
package com.ixvonix.lib;

import kotlinx.coroutines.scheduling.SchedulerCoroutineDispatcher;
import kotlinx.coroutines.scheduling.TasksKt;

import org.jetbrains.annotations.NotNull;

public final class DefaultDispatcher extends SchedulerCoroutineDispatcher {
    @NotNull
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();

    public DefaultDispatcher() {
        super(TasksKt.CORE_POOL_SIZE, TasksKt.MAX_POOL_SIZE, TasksKt.IDLE_WORKER_KEEP_ALIVE_NS, TasksKt.DEFAULT_SCHEDULER_NAME);
    }

    @Override
    public final void close() {
        // Every call throws, so the pool shared through INSTANCE cannot be closed by any one
        // holder.
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    @NotNull
    public final String toString() {
        return "Dispatchers.Default";
    }
}
