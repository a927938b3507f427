/*
 * Wraps a one-argument Kotlin function as a LiveData Observer, passing each changed value straight
 * to the function.
 */
package com.norsalix.art.activity.fragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.Function;
import com.ixvonix.lib.Intrinsics;
import kotlin.jvm.internal.FunctionAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LambdaObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    @Override
    public boolean equals(@Nullable Object o) {
        // Two wrappers count as equal when they delegate to equal functions, and hashCode follows
        // the function so equal wrappers also hash alike.
        return o instanceof Observer && o instanceof FunctionAdapter &&
                Intrinsics.areEqual(function, ((FunctionAdapter) o).getFunctionDelegate());
    }

    @Override
    public int hashCode() {
        return function.hashCode();
    }

    public LambdaObserver(PreviewImageLoader function) {
        this.function = function;
    }

    @NotNull
    @Override
    public Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public void onChanged(Object o) {
        function.invoke(o);
    }
}
