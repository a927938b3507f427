package com.ixvonix.lib;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StateFlowWrapper<T> implements StateFlow<T>, CancellationAwareFlow<T>, FusibleFlow<T> {
    @NotNull
    public final StateFlow<T> delegate;
    @Nullable
    public final JobHandle fallback;

    public StateFlowWrapper(@NotNull MutableValueFlow delegate, @Nullable LaunchedJobHandle fallback) {
        this.delegate = delegate;
        this.fallback = fallback;
    }

    @NotNull
    @Override
    public Flow<T> fuse(@NotNull CoroutineContext scope, int i, @NotNull BufferOverflow strategy) {
        // The flow stays unfused (returns itself) for capacity 0, 1 or -2 with DROP_OLDEST, and
        // for 0 or -3 with SUSPEND. Any other combination is wrapped in a buffered channel flow.
        return (((i < 0 || i >= 2) && i != -2 || strategy != BufferOverflow.DROP_OLDEST) && (i != 0 && i != -3 || strategy != BufferOverflow.SUSPEND)) ? new FusedChannelFlow<>(i, scope, strategy, this) : this;
    }

    @Nullable
    @Override
    public Object collect(@NotNull FlowCollector<? super T> collector, @NotNull Continuation<?> continuation) {
        // Values and collection are delegated to the wrapped state flow, and the fallback job is
        // only stored here.
        return this.delegate.collect(collector, continuation);
    }

    @Override
    public T getValue() {
        return this.delegate.getValue();
    }
}
