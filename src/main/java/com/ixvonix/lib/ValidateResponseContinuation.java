/*
 * Holds the suspended state of ResponseValidator.validateResponse between resumptions. pipeline,
 * iterator and state keep that method's progress, and invokeSuspend stores the resumed value, then
 * re-enters validateResponse with this object.
 */
package com.ixvonix.lib;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "io.ktor.client.plugins.HttpCallValidator", f = "HttpCallValidator.kt", l = 51, m = "validateResponse")
public final class ValidateResponseContinuation extends ContinuationImpl {
    public HttpCallPipeline pipeline;
    public Iterator iterator;
    public Object result;
    public int state;
    public final ResponseValidator plugin;

    public ValidateResponseContinuation(ResponseValidator wo, Continuation<? super ValidateResponseContinuation> db) {
        super(db);
        this.plugin = wo;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sets the sign bit on the saved state before re-entering validateResponse; for example,
        // state 1 becomes 0x80000001, that is -2147483647.
        this.state |= Integer.MIN_VALUE;
        return ResponseValidator.validateResponse(this.plugin, null, this);
    }
}
