package com.norsalix.art.activity.fragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.Function;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Adapter that forwards LiveData changes to a Function1.
 */
public final class CallbackObserver implements Observer, FunctionAdapter {

    private final Function1 callback;

    public CallbackObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onChanged(Object value) {
        callback.invoke(value);
    }

    @NotNull
    @Override
    public Function<?> getFunctionDelegate() {
        return callback;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (o instanceof Observer && o instanceof FunctionAdapter) {
            return Objects.equals(callback, ((FunctionAdapter) o).getFunctionDelegate());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // This is consistent with equals, which compares only the callback.
        return this.callback.hashCode();
    }
}
