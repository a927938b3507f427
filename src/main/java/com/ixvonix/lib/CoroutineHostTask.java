/*
 * Wraps a CoroutineHost as the two-argument function that a launch call takes. Invoking it calls
 * onLaunched and returns Unit.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** The coroutine body that runs a {@link CoroutineHost}'s work; it completes without suspending. */
public final class CoroutineHostTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final CoroutineHost host;

    /**
     * completion is accepted only to fit the expected constructor shape; it is not stored.
     */
    public CoroutineHostTask(CoroutineHost host, Continuation<?> completion) {
        this.host = host;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        host.onLaunched();
        // Returning Unit rather than COROUTINE_SUSPENDED tells the caller the body has finished.
        return Unit.INSTANCE;
    }
}
