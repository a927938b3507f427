package com.norsalix.art.activity.fragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import com.ixvonix.lib.KotlinChecks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Adapts a Function1 to a LiveData Observer. Equality and hashCode follow the wrapped callback, so
 * two wrappers around the same callback count as the same observer.
 */
public final class ObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 callback;

    public ObserverWrapper(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        // Any other Observer that is also a FunctionAdapter compares equal when its delegate
        // equals this callback.
        if (!(other instanceof Observer && other instanceof FunctionAdapter)) {
            return false;
        } else {
            return KotlinChecks.equalValues(this.callback, ((FunctionAdapter) other).getFunctionDelegate());
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the callback, in line with equals, so equal wrappers give equal hashes.
        return this.callback.hashCode();
    }

    @Override
    @NotNull
    public final Function<?> getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final void onChanged(Object it) {
        this.callback.invoke(it);
    }
}
