/*
 * Adapts a BadgeQuestCallback to a LiveData Observer by passing each emitted value straight to the
 * wrapped function. Equality and hash code follow the wrapped function rather than the adapter
 * instance.
 */
package com.norsalix.art.activity.fragment;

import androidx.lifecycle.Observer;

import com.ixvonix.lib.BadgeQuestCallback;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.Function;
import com.ixvonix.lib.KotlinChecks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * [Observer] that forwards every change to the wrapped function.
 */
public final class LiveDataObserverAdapter implements Observer, FunctionAdapter {

	@Override
	public final void onChanged(Object value) {
		this.function.invoke(value);
	}

	@Override
	public final boolean equals(@Nullable Object other) {
		if (!(other instanceof Observer)) {
			return false;
		} else {
			// Equal only to another Observer that is also a FunctionAdapter whose delegate equals
			// this one's function, so two adapters around the same callback compare equal.
			return !(other instanceof FunctionAdapter) ? false : KotlinChecks.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate());
		}
	}

	@Override
	public final int hashCode() {
		return this.function.hashCode();
	}


	@Override
	@NotNull
	public final Function<?> getFunctionDelegate() {
		return this.function;
	}

	public final Function1 function;

	public LiveDataObserverAdapter(@NotNull BadgeQuestCallback function) {
		this.function = function;
	}
}
