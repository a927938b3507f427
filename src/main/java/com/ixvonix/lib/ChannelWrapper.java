/*
 * A producer coroutine that owns a channel: when the coroutine finishes normally it closes the
 * channel with no cause, and when it is cancelled it closes the channel with the cancellation
 * cause.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelCoroutine;
import kotlinx.coroutines.channels.ProducerScope;

import org.jetbrains.annotations.NotNull;

public final class ChannelWrapper<E> extends ChannelCoroutine<E> implements ProducerScope<E> {
    public ChannelWrapper(@NotNull CoroutineContext coroutineContext, @NotNull Channel<E> channel) {
        // The two true flags tell ChannelCoroutine to attach to the parent job at construction and
        // to start in the active state.
        super(coroutineContext, channel, true, true);
    }

    @Override
    public final boolean isActive() {
        return super.isActive();
    }

    @Override
    public final void onCompleted(Unit unit) {
        getChannel().close(null);
    }

    @Override
    public final void onCancelled(@NotNull Throwable th, boolean z) {
        // close returns false if the channel was already closed. In that case the cause goes to
        // the context's exception handler, unless z reports that it was already handled.
        if (!getChannel().close(th) && !z) {
            CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), th);
        }
    }
}
