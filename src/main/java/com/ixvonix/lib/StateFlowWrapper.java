/*
 * Exposes a MutableStateFlow as a read-only StateFlow that is also cancellable and fusible.
 * Collection, current value and replay cache all come from the delegate, and fuse decides when a
 * buffering request needs a channel-based operator.
 */
package com.ixvonix.lib;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.CancellableFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl;
import kotlinx.coroutines.flow.internal.FusibleFlow;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StateFlowWrapper<T> implements StateFlow<T>, CancellableFlow<T>, FusibleFlow<T> {
    @NotNull
    public final StateFlow<T> delegate;
    @Nullable
    public final Job fallback;

    public StateFlowWrapper(@NotNull MutableStateFlow<T> delegate, @Nullable Job fallback) {
        this.delegate = delegate;
        this.fallback = fallback;
    }

    @NotNull
    @Override
    public Flow<T> fuse(@NotNull CoroutineContext scope, int i, @NotNull BufferOverflow strategy) {
        // The wrapper itself is returned for capacity 0, 1 or -2 with DROP_OLDEST, or capacity 0
        // or -3 with SUSPEND, because these match a state flow's conflated behaviour; any other
        // request, e.g. capacity 64 with SUSPEND, gets a ChannelFlowOperatorImpl over this flow.
        return (((i < 0 || i >= 2) && i != -2 || strategy != BufferOverflow.DROP_OLDEST) && (i != 0 && i != -3 || strategy != BufferOverflow.SUSPEND)) ? new ChannelFlowOperatorImpl<>(this, scope, i, strategy) : this;
    }

    @Nullable
    @Override
    public Object collect(@NotNull FlowCollector collector, @NotNull Continuation continuation) {
        return this.delegate.collect(collector, continuation);
    }

    @Override
    public T getValue() {
        return this.delegate.getValue();
    }

    @NotNull
    @Override
    public List<T> getReplayCache() {
        return this.delegate.getReplayCache();
    }
}
