/*
 * Wraps a UI state model together with a lazily built MutableLiveData, which is created only on
 * the first read of the Lazy's value. Config is an empty nested class.
 */
package com.ixvonix.lib;

public final class StateHolder {
    public final UiStateModel model;

    public StateHolder(UiStateModel model) {
        this.model = model;
    }

    /** The state's LiveData, made on first use. */
    public final kotlin.Lazy<androidx.lifecycle.MutableLiveData<Object>> stateData = kotlin.LazyKt.lazy(androidx.lifecycle.MutableLiveData::new);

    public static final class Config {}
}
