/*
 * Wraps an RxJava Observer so that a source can push values to it only until the Disposable held
 * in the reference has been disposed.
 */
package com.ixvonix.lib;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

/** The loads of the module lists, run as an Observable's source ({@link Reporter.Listener}). */
public final class ModuleLoader {
    private ModuleLoader() {
    }

    /** Hands a source's values on to its observer until it is disposed (RxJava's create emitter). */
    public static final class Callback extends AtomicReference<Disposable> {
        public final Observer<Object> listener;

        public Callback(Observer<Object> listener) {
            this.listener = listener;
        }

        /**
         * Values reported after disposal are dropped silently; onNext is not wrapped, so an
         * exception thrown by the observer reaches the caller.
         */
        public void report(Object value) {
            if (!isDone()) {
                listener.onNext(value);
            }
        }

        public boolean isDone() {
            // An empty reference counts as not disposed, so values pass until a disposable is set
            // and then disposed.
            return DisposableHelper.isDisposed(get());
        }
    }
}
