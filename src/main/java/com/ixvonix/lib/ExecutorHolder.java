/*
 * Pairs an executor with a map of pending entries that starts empty. As its GuardedBy annotation
 * states, callers must synchronize on this holder before reading or changing the map.
 */
package com.ixvonix.lib;

import androidx.annotation.GuardedBy;
import androidx.collection.ArrayMap;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ExecutorHolder {
    public final Executor executor;
    @GuardedBy("this")
    public final ArrayMap pending = new ArrayMap();

    public ExecutorHolder(ExecutorService executorService) {
        this.executor = executorService;
    }
}
