/*
 * Adapts a single-argument Kotlin function to the LiveData Observer interface: onChanged passes
 * each emitted value straight to the wrapped callback. The dialog uses it to feed billing price
 * maps to its two price updaters.
 */
package com.norsalix.art.activity.fragment;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import com.ixvonix.lib.NullChecks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Wraps a Function1 as a LiveData Observer, so two wrappers around the same callback count as
 * equal.
 */
public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 callback;

    /**
     * Accepts any object that is both an Observer and a FunctionAdapter, not only this class, and
     * compares the wrapped callbacks.
     */
    @Override
    public final boolean equals(@Nullable Object obj) {
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return NullChecks.areEqualValues(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }

    public FunctionObserver(Function1 callback1) {
        this.callback = callback1;
    }

    @Override
    @NotNull
    public final Function<?> getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }
}
