/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, passing each onChanged value
 * straight to the wrapped callback. Equality and hash code follow the wrapped function, so two
 * wrappers around the same function compare equal.
 */
package com.ixvonix.lib;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

import androidx.lifecycle.Observer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 callback;

    public FunctionObserver(Function1 _function) {
        this.callback = _function;
    }

    @Override
    @NotNull
    public final Function<?> getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final void onChanged(Object p0) {
        this.callback.invoke(p0);
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        // Only an object that is both an Observer and a FunctionAdapter can match; anything else,
        // null included, is unequal.
        return other instanceof Observer && other instanceof FunctionAdapter ? KotlinChecks.areEqual(this.callback, ((FunctionAdapter) other).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
