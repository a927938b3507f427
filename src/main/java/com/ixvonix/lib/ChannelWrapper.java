package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class ChannelWrapper<E> extends BaseChannelCoroutine implements ChannelProducerScope<E> {
    public ChannelWrapper(@NotNull CoroutineContext coroutineContext, @NotNull CoroutineChannel channel) {
        super(coroutineContext, channel);
    }

    @Override
    public final boolean isActive() {
        return super.isActive();
    }

    @Override
    public final void onCompleted(Object obj) {
        Unit unit = (Unit) obj;
        // Normal completion closes the channel with no cause.
        channel.close(null);
    }

    @Override
    public final void onCancelled(boolean z, @NotNull Throwable th) {
        // The error goes to the context handler only when close fails and z is false.
        if (!channel.close(th) && !z) {
            CoroutineExceptions.handle(this.context, th);
        }
    }
}
