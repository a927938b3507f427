/*
 * Holds the suspended state of an HttpStatement.execute call so it can resume later: two spill
 * slots, the last result and a state label. invokeSuspend feeds a resumed result back in by
 * re-entering execute with this object as its continuation.
 */
package com.ixvonix.lib;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import io.ktor.client.statement.HttpStatement;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "io.ktor.client.statement.HttpStatement", f = "HttpStatement.kt", l = {47, 50, 52, 52}, m = "execute")
public final class HttpStatementExecuteContinuation<T> extends ContinuationImpl {
    public Object first;
    public Object second;
    public Object result;
    public int label;
    public final HttpStatement statement;

    public HttpStatementExecuteContinuation(HttpStatement statement, Continuation<? super HttpStatementExecuteContinuation> continuation) {
        super(continuation);
        this.statement = statement;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Setting the sign bit marks the label so that execute, on re-entry, treats this as a
        // resumption of this continuation rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.statement.execute(null, this);
    }
}
