/*
 * Holds the suspension state of executeWithinCallContext: the engine, the call context, the last
 * result and a state label kept between resumptions. When resumed, it re-enters that function.
 */
package com.ixvonix.lib;

import io.ktor.client.engine.HttpClientEngine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "io.ktor.client.engine.HttpClientEngine$DefaultImpls", f = "HttpClientEngine.kt", l = {91, 100}, m = "executeWithinCallContext")
public final class ExecuteWithinCallContextContinuation extends ContinuationImpl {
    public HttpClientEngine engine;
    public CoroutineContext callContext;
    public Object result;
    public int label;

    public ExecuteWithinCallContextContinuation(Continuation<? super ExecuteWithinCallContextContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resumption under the Kotlin coroutine convention,
        // and this object is passed as the callee's continuation.
        this.label |= Integer.MIN_VALUE;
        return KtorEngineCalls.executeWithinCallContext(null, null, this);
    }
}
