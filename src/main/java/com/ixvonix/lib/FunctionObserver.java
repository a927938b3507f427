package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * LiveData observer that forwards each value to a callback.
 */
public final class FunctionObserver implements Observer, FunctionWrapper {
    public final Callback1 callback;

    public FunctionObserver(Callback1 _function) {
        this.callback = _function;
    }

    @Override
    @NotNull
    public final FunctionRef<?> getFunction() {
        return this.callback;
    }

    @Override
    public final void onChanged(Object p0) {
        this.callback.invoke(p0);
    }

    /**
     * Equality depends only on the wrapped callback, so two wrappers of the same callback count as
     * the same observer.
     */
    @Override
    public final boolean equals(@Nullable Object other) {
        return other instanceof Observer && other instanceof FunctionWrapper ? KotlinChecks.areEqual(this.callback, ((FunctionWrapper) other).getFunction()) : false;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
