/*
 * Suspended state for a coroutine joinAll call. On resume it stores the result, marks its label,
 * and calls joinAll again with itself as the continuation.
 */
package com.ixvonix.lib;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.Collection;
import java.util.Iterator;

import kotlinx.coroutines.AwaitKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "kotlinx.coroutines.AwaitKt", f = "Await.kt", l = {66}, m = "joinAll")
public final class JoinAllContinuation extends ContinuationImpl {
    public Iterator iterator;
    public Object result;
    public int label;

    public JoinAllContinuation(Continuation<? super JoinAllContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sets the top bit before re-entry; for example, a label of 1 becomes Integer.MIN_VALUE |
        // 1. The re-entered call receives a null collection and this object.
        this.label |= Integer.MIN_VALUE;
        return AwaitKt.joinAll((Collection) null, this);
    }
}
