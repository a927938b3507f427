package com.norsalix.art.activity.fragment;

import androidx.lifecycle.Observer;

import com.ixvonix.lib.Callback1;
import com.ixvonix.lib.FunctionWrapper;
import com.ixvonix.lib.KCallable;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Adapter that forwards LiveData changes to a Callback1.
 */
public final class CallbackObserver implements Observer, FunctionWrapper {

    private final Callback1 callback;

    public CallbackObserver(Callback1 callback) {
        this.callback = callback;
    }

    @Override
    public void onChanged(Object value) {
        callback.invoke(value);
    }

    @NotNull
    @Override
    public KCallable<?> getFunctionDelegate() {
        return callback;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (o instanceof Observer && o instanceof FunctionWrapper) {
            return Objects.equals(callback, ((FunctionWrapper) o).getFunctionDelegate());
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
