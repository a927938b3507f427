/*
 * Adapts a plain ExecutorService to a Guava listening executor. Task execution and every lifecycle
 * call are forwarded to the delegate, while the listenable submit methods inherited from
 * AbstractListeningExecutorService wrap each task and pass it to execute.
 */
package com.ixvonix.lib;

import com.google.common.util.concurrent.AbstractListeningExecutorService;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class ExecutorServiceWrapper extends AbstractListeningExecutorService {
    public final ExecutorService delegate;

    public ExecutorServiceWrapper(ExecutorService executorService) {
        // A null executor fails fast here with NullPointerException, before the field is set.
        executorService.getClass();
        this.delegate = executorService;
    }

    @Override
    public final boolean awaitTermination(long j, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.awaitTermination(j, timeUnit);
    }

    @Override
    public final void execute(Runnable runnable) {
        this.delegate.execute(runnable);
    }

    @Override
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override
    public final void shutdown() {
        this.delegate.shutdown();
    }

    @Override
    public final List<Runnable> shutdownNow() {
        return this.delegate.shutdownNow();
    }

    @Override
    public final String toString() {
        String base = super.toString();
        String delegateText = String.valueOf(this.delegate);
        // The capacity covers both strings plus the two brackets; with delegate text "pool", the
        // result is the base text followed by "[pool]".
        StringBuilder sb = new StringBuilder(delegateText.length() + base.length() + 2);
        sb.append(base);
        sb.append("[");
        sb.append(delegateText);
        sb.append("]");
        return sb.toString();
    }
}
