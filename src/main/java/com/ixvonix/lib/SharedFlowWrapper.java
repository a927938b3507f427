/*
 * Exposes a MutableSharedFlow as a read-only SharedFlow: collect and getReplayCache delegate to
 * the upstream flow, so callers see the same emissions and replay values but get no way to emit.
 * It also holds an optional Job and answers buffering requests without adding a channel when none
 * is needed.
 */
package com.ixvonix.lib;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.CancellableFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SharedFlowWrapper<T> implements SharedFlow<T>, CancellableFlow<T>, BufferedFlow<T> {
    @Nullable
    public final Job context;
    public final SharedFlow<T> upstream;

    public SharedFlowWrapper(@NotNull MutableSharedFlow<T> upstream, @Nullable Job job) {
        this.context = job;
        this.upstream = upstream;
    }

    @Override
    @NotNull
    public Flow<T> buffered(@NotNull CoroutineContext flowContext, int i, @NotNull BufferOverflow overflowPolicy) {
        // Capacity 0 or -3 with SUSPEND leaves the shared flow's behavior as it is, so the wrapper
        // itself is returned; e.g. buffered(ctx, 64, SUSPEND) instead builds a channel-backed
        // operator around this wrapper.
        if ((i == 0 || i == -3) && overflowPolicy == BufferOverflow.SUSPEND) {
            return this;
        }
        return new ChannelFlowOperatorImpl<>(this, flowContext, i, overflowPolicy);
    }

    @Override
    @Nullable
    public Object collect(@NotNull FlowCollector collector, @NotNull Continuation continuation) {
        return this.upstream.collect(collector, continuation);
    }

    @NotNull
    @Override
    public List<T> getReplayCache() {
        return this.upstream.getReplayCache();
    }
}
