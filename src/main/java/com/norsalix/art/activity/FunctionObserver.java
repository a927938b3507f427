/*
 * Adapts a PagedTaskFilter to a LiveData Observer. onChanged passes each emitted value to the
 * filter's invoke. Equality and hashing come from the wrapped function, so two wrappers around one
 * function count as the same observer.
 */
package com.norsalix.art.activity;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import com.ixvonix.lib.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FunctionObserver implements Observer, FunctionAdapter {

    public final Function1 function;

    @Override
    public final boolean equals(@Nullable Object obj) {
        // Equal only to an object that is both an Observer and a FunctionAdapter and whose
        // delegate matches this function under Intrinsics.areEqual. Any other object, null
        // included, gives false.
        return obj instanceof Observer && (obj instanceof FunctionAdapter) ? Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }

    public FunctionObserver(PagedTaskFilter function) {
        this.function = function;
    }

    @Override
    @NotNull
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }
}
