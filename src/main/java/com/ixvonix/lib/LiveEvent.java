/*
 * Wraps every observer in a PendingObserver that forwards a value only after setValue has flagged
 * it. setValue flags all wrappers before LiveData dispatches, so a wrapper registered later starts
 * unflagged. That wrapper swallows the value LiveData replays when it subscribes.
 */
package com.ixvonix.lib;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * A LiveData for one-off events: each value set is delivered once to each observer that was
 * registered when it was set, and not again on re-subscription or configuration change.
 */
public class LiveEvent<T> extends MutableLiveData<T> {
    private final List<PendingObserver<? super T>> observers = new ArrayList<>();

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        PendingObserver<? super T> wrapper = new PendingObserver<>(observer);
        observers.add(wrapper);
        super.observe(owner, wrapper);
    }

    @MainThread
    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        PendingObserver<? super T> wrapper = new PendingObserver<>(observer);
        observers.add(wrapper);
        super.observeForever(wrapper);
    }

    @MainThread
    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        for (PendingObserver<? super T> wrapper : new ArrayList<>(observers)) {
            // Matches either the wrapper itself or the observer it wraps; LiveData's own removal,
            // when an owner is destroyed, passes the wrapper. Only the first match is removed, and
            // an unknown observer goes straight to LiveData.
            if (wrapper == observer || wrapper.observer == observer) {
                observers.remove(wrapper);
                super.removeObserver(wrapper);
                return;
            }
        }
        super.removeObserver(observer);
    }

    @MainThread
    @Override
    public void setValue(T value) {
        for (PendingObserver<? super T> wrapper : observers) {
            // postValue also ends up here on the main thread. An observer whose owner is stopped
            // keeps its flag and gets only the latest value once it is active again.
            wrapper.pending = true;
        }
        super.setValue(value);
    }

    private static final class PendingObserver<T> implements Observer<T> {
        final Observer<T> observer;
        boolean pending;

        PendingObserver(Observer<T> observer) {
            this.observer = observer;
        }

        @Override
        public void onChanged(T value) {
            if (pending) {
                pending = false;
                observer.onChanged(value);
            }
        }
    }
}
