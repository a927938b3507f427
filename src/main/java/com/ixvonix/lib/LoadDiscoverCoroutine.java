/*
 * A coroutine body that loads the view model's flop count in a single step, with no suspension
 * point. create builds a fresh instance on the same view model for each start, and invoke runs it
 * at once with Unit.
 */
package com.ixvonix.lib;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Starts the discover page: reads the lucky flop flips left today (launched in its view model's scope). */
public final class LoadDiscoverCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DiscoverViewModel viewModel;

    public LoadDiscoverCoroutine(DiscoverViewModel viewModel, Continuation<?> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadDiscoverCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadDiscoverCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // A failed incoming result is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);
        // loadFlopCount runs synchronously on whatever dispatcher started the coroutine; then the
        // body completes with Unit.
        viewModel.loadFlopCount();
        return Unit.INSTANCE;
    }
}
