package com.norsalix.art.activity.fragment;

import androidx.lifecycle.Observer;

import com.ixvonix.lib.Callback1;
import com.ixvonix.lib.FunctionWrapper;
import com.ixvonix.lib.KCallable;
import com.ixvonix.lib.KotlinChecks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Adapts a Callback1 to a LiveData Observer. Equality and hash follow the wrapped callback, so two
 * wrappers around the same callback count as the same observer.
 */
public final class CallbackObserver implements Observer, FunctionWrapper {
    public final Callback1 callback;

    @Override
    public final boolean equals(@Nullable Object other) {
        return other instanceof Observer && other instanceof FunctionWrapper
                ? KotlinChecks.areEqual(callback, ((FunctionWrapper) other).getFunction())
                : false;
    }

    @Override
    public final int hashCode() {
        return callback.hashCode();
    }

    public CallbackObserver(Callback1 callback) {
        this.callback = callback;
    }

    @Override
    @NotNull
    public final KCallable<?> getFunction() {
        return callback;
    }

    @Override
    public final void onChanged(Object value) {
        callback.invoke(value);
    }
}
