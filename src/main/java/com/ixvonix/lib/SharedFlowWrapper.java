package com.ixvonix.lib;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Read-only view of a shared flow; collection goes straight to upstream.
 */
public final class SharedFlowWrapper<T> implements SharedEventFlow<T>, CancellableEventFlow<T>, BufferedFlow<T> {
    @Nullable
    public final FlowJob context;
    public final SharedEventFlow<T> upstream;

    public SharedFlowWrapper(@NotNull MutableSharedEventFlow upstream, @Nullable ActiveJob job) {
        this.context = job;
        this.upstream = upstream;
    }

    @Override
    @NotNull
    public EventFlow<T> buffered(@NotNull FlowContext flowContext, int i, @NotNull OverflowPolicy overflowPolicy) {
        // A default or zero buffer with suspend overflow adds nothing, so the same object is
        // returned.
        if ((i == 0 || i == -3) && overflowPolicy == OverflowPolicy.SUSPEND) {
            return this;
        }
        // Any other setting wraps this in a buffering operator instead of changing it.
        return new BufferedFlowOperator<>(i, flowContext, overflowPolicy, this);
    }

    @Override
    @Nullable
    public Object collect(@NotNull EventCollector<? super T> collector, @NotNull Continuation<?> continuation) {
        return this.upstream.collect(collector, continuation);
    }
}
