package com.norsalix.art.activity;

import androidx.lifecycle.Observer;

import com.ixvonix.lib.Callback1;
import com.ixvonix.lib.FunctionWrapper;
import com.ixvonix.lib.KCallable;
import com.ixvonix.lib.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Adapts a Callback1 to a LiveData Observer. Equality and the hash code follow the wrapped
 * callback, so two wrappers around the same callback compare equal.
 */
public final class CallbackObserver implements Observer, FunctionWrapper {
    public final Callback1 callback;

    @Override
    public final boolean equals(@Nullable Object other) {
        if (!(other instanceof Observer) || !(other instanceof FunctionWrapper)) {
            return false;
        } else {
            // Any Observer that is also a FunctionWrapper matches if its delegate equals this
            // callback.
            return Intrinsics.areEqual(this.callback, ((FunctionWrapper) other).getFunctionDelegate());
        }
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }

    public CallbackObserver(Callback1 callback) {
        this.callback = callback;
    }

    @Override
    @NotNull
    public final KCallable<?> getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final void onChanged(Object value) {
        this.callback.invoke(value);
    }
}
