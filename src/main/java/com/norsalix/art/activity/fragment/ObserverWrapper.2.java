package com.norsalix.art.activity.fragment;

import androidx.lifecycle.Observer;

import com.ixvonix.lib.Callback1;
import com.ixvonix.lib.FunctionWrapper;
import com.ixvonix.lib.Intrinsics;
import com.ixvonix.lib.mh1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Adapts a single-argument callback to a LiveData observer. Two wrappers count as equal when they
 * wrap equal callbacks, so the same callback wrapped twice is treated as one observer.
 */
public final class ObserverWrapper implements Observer, FunctionWrapper {

    public final Callback1 callback;

    public ObserverWrapper(Callback1 callback1) {
        this.callback = callback1;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if ((obj instanceof Observer) && (obj instanceof FunctionWrapper)) {
            return Intrinsics.a(this.callback, ((FunctionWrapper) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    @NotNull
    public final mh1<?> getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final int hashCode() {
        // Hashes the callback, in line with equals, so equal wrappers give equal hashes.
        return this.callback.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }
}
