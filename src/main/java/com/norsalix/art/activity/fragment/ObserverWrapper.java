package com.norsalix.art.activity.fragment;

import androidx.lifecycle.Observer;

import com.ixvonix.lib.Callback1;
import com.ixvonix.lib.FunctionBase;
import com.ixvonix.lib.FunctionWrapper;
import com.ixvonix.lib.KotlinChecks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Adapts a Callback1 to a LiveData Observer. Equality and hashCode follow the wrapped callback, so
 * two wrappers around the same callback count as the same observer.
 */
public final class ObserverWrapper implements Observer, FunctionWrapper {
    public final Callback1 callback;

    public ObserverWrapper(Callback1 callback) {
        this.callback = callback;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        // Any other Observer that is also a FunctionWrapper compares equal when its delegate
        // equals this callback.
        if (!(other instanceof Observer && other instanceof FunctionWrapper)) {
            return false;
        } else {
            return KotlinChecks.equalValues(this.callback, ((FunctionWrapper) other).getFunctionDelegate());
        }
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }

    @Override
    @NotNull
    public final FunctionBase<?> getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final void onChanged(Object it) {
        this.callback.invoke(it);
    }
}
