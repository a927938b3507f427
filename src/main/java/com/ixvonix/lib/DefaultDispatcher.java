package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class DefaultDispatcher extends SchedulerDispatcher {
    @NotNull
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();

    public DefaultDispatcher() {
        super(ExecutorDefaults.corePoolSize, ExecutorDefaults.maxPoolSize, ExecutorDefaults.schedulerName, ExecutorDefaults.idleTimeNanos);
    }

    @Override
    public final void close() {
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    @NotNull
    public final String toString() {
        return "Dispatchers.Default";
    }
}
