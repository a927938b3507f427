/*
 * Wraps every observer in a StateObserver that shares this LiveData's pending flag, so each value
 * that is set is handed over once.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A LiveData whose value reaches its observer once: each value set is delivered on the first
 * change only (StateObserver's default branch), not again after a configuration change.
 */
public class SingleEvent<T> extends MutableLiveData<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, new StateObserver(4, this, observer));
    }

    @Override
    public void setValue(T value) {
        // The flag is raised before super.setValue dispatches, so the wrapper sees the value as
        // pending. postValue ends up here too.
        pending.set(true);
        super.setValue(value);
    }
}
