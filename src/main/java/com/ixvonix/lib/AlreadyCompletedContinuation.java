/*
 * Provides one shared Continuation that stands for a coroutine that has already finished. Asking
 * for its context or resuming it always throws IllegalStateException, so any second resume fails
 * at once. toString returns the same message.
 */
package com.ixvonix.lib;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class AlreadyCompletedContinuation implements Continuation<Object> {
    @NotNull
    public static final AlreadyCompletedContinuation instance = new AlreadyCompletedContinuation();

    @Override
    @NotNull
    public final CoroutineContext getContext() {
        throw new IllegalStateException("This continuation is already complete".toString());
    }

    @Override
    public final void resumeWith(@NotNull Object obj) {
        throw new IllegalStateException("This continuation is already complete".toString());
    }

    @Override
    @NotNull
    public final String toString() {
        return "This continuation is already complete";
    }
}
