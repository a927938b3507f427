/*
 * Adapts a one-argument function into a LiveData Observer: each value given to onChanged is passed
 * straight to the wrapped callback. Equality and hashing go to the callback, so two observers
 * wrapping equal functions compare equal.
 */
package com.norsalix.art.activity;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.Function;
import com.ixvonix.lib.Intrinsics;
import kotlin.jvm.internal.FunctionAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CallbackObserver implements Observer, FunctionAdapter {
    public final Function1 callback;

    public CallbackObserver(Function1 callback) {
        this.callback = callback;
    }

    /**
     * Hashes by the callback so that hashCode agrees with equals, which compares callbacks.
     */
    @Override
    public final int hashCode() {
        return callback.hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        callback.invoke(value);
    }

    @Override
    @NotNull
    public final Function<?> getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        // Matches any observer that is also a FunctionAdapter with an equal delegate, whatever its
        // class, which keeps equals symmetric with other wrappers.
        return other instanceof Observer && other instanceof FunctionAdapter
                ? Intrinsics.areEqual(this.callback, ((FunctionAdapter) other).getFunctionDelegate())
                : false;
    }
}
