package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

/**
 * A flow whose buffering parameters can be reconfigured.
 */
public interface BufferedFlow<T> extends ValueFlow<T> {

    @NotNull
    ValueFlow<T> buffered(
            @NotNull ExecutionContext context,
            int capacity,
            @NotNull OverflowStrategy onBufferOverflow);

    final class DefaultImpls {
        /** Uses the default for every argument whose bit is set in {@code mask}. */
        public static ValueFlow buffered$default(BufferedFlow flow, ContextElement context, int capacity,
                OverflowStrategy onBufferOverflow, int mask) {
            // Bit 1 selects EmptyContexts.EMPTY, bit 2 selects capacity -3, and bit 4 selects
            // SUSPEND. For example, mask 6 keeps the given context but uses capacity -3 and
            // SUSPEND.
            return flow.buffered((mask & 1) != 0 ? EmptyContexts.EMPTY : context, (mask & 2) != 0 ? -3 : capacity,
                    (mask & 4) != 0 ? OverflowStrategy.SUSPEND : onBufferOverflow);
        }
    }
}
