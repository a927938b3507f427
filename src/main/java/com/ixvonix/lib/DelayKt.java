/*
 * Suspends a coroutine for a number of milliseconds by handing a cancellable continuation to the
 * Delay of the current dispatcher. When the dispatcher provides no Delay, it falls back to the
 * default delay.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.Delay;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DelayKt {
    @Nullable
    public static final Object delay(long j, @NotNull Continuation<? super Unit> continuation) {
        // A zero or negative delay returns Unit at once without suspending.
        if (j <= 0) {
            return Unit.INSTANCE;
        }
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        // Cancellability is set up before the resume is scheduled, so the waiting coroutine can
        // still be cancelled.
        cancellableContinuationImpl.initCancellability();
        // Long.MAX_VALUE schedules no resume at all, so the coroutine stays suspended until it is
        // cancelled.
        if (j < Long.MAX_VALUE) {
            dispatcherFrom(cancellableContinuationImpl.getContext()).scheduleResumeAfterDelay(j, cancellableContinuationImpl);
        }
        Object result = cancellableContinuationImpl.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @NotNull
    public static final Delay dispatcherFrom(@NotNull CoroutineContext coroutineContext) {
        // A context with no interceptor, or with an interceptor that is not a Delay, leaves delay
        // null and gets the default delay.
        CoroutineContext.Element element = coroutineContext.get(ContinuationInterceptor.Key);
        Delay delay = null;
        if (element instanceof Delay) {
            delay = (Delay) element;
        }
        return delay == null ? DefaultExecutorKt.getDefaultDelay() : delay;
    }
}
