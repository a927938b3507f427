package com.ixvonix.lib;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

/**
 * A flow whose buffering parameters can be reconfigured.
 */
public interface BufferedFlow<T> extends Flow<T> {

    @NotNull
    Flow<T> buffered(
            @NotNull CoroutineContext context,
            int capacity,
            @NotNull BufferOverflow onBufferOverflow);

    final class DefaultImpls {
        /** Uses the default for every argument whose bit is set in {@code mask}. */
        public static Flow buffered$default(BufferedFlow flow, CoroutineContext context, int capacity,
                BufferOverflow onBufferOverflow, int mask) {
            // Bit 1 selects EmptyContexts.EMPTY, bit 2 selects capacity -3, and bit 4 selects
            // SUSPEND. For example, mask 6 keeps the given context but uses capacity -3 and
            // SUSPEND.
            return flow.buffered((mask & 1) != 0 ? EmptyContexts.EMPTY : context, (mask & 2) != 0 ? -3 : capacity,
                    (mask & 4) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow);
        }
    }
}
