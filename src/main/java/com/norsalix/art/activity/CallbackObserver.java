package com.norsalix.art.activity;

import androidx.lifecycle.Observer;

import com.ixvonix.lib.Callback1;
import com.ixvonix.lib.FunctionBase;
import com.ixvonix.lib.Intrinsics;
import com.ixvonix.lib.FunctionWrapper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Adapts a one-argument callback to a LiveData Observer. Equality and hash come from the wrapped
 * callback, so two wrappers of one callback count as the same observer.
 */
public final class CallbackObserver implements Observer, FunctionWrapper {
    public final Callback1 callback;

    public CallbackObserver(Callback1 callback) {
        this.callback = callback;
    }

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
    public final FunctionBase<?> getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        // Matches any observer that is also a FunctionWrapper with an equal delegate, whatever its
        // class, which keeps equals symmetric with other wrappers.
        return other instanceof Observer && other instanceof FunctionWrapper
                ? Intrinsics.areEqual(this.callback, ((FunctionWrapper) other).getFunctionDelegate())
                : false;
    }
}
