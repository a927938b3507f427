/*
 * Delivers a source Completable's terminal signal to the downstream observer on a given Scheduler.
 * Subscribing wraps the downstream in ScheduledObserver, which then subscribes to the source. On
 * completion or error, the observer stores any error and schedules itself, and run() forwards the
 * signal from the scheduler's thread. Its AtomicReference holds the upstream Disposable first and
 * the scheduled task afterwards, so dispose() cancels whichever is current.
 */
package com.ixvonix.lib;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ScheduledCompletable extends Completable {

    public final Completable source;
    public final Scheduler scheduler;

    public ScheduledCompletable(Completable completableSource, Scheduler scheduler) {
        this.source = completableSource;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(CompletableObserver completableObserver) {
        this.source.subscribe(new ScheduledObserver(completableObserver, this.scheduler));
    }

    public static final class ScheduledObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable, Runnable {
        private static final long serialVersionUID = 8571289934935992137L;
        /**
         * Written before scheduling and read in run. A non-null value picks onError over
         * onComplete.
         */
        public Throwable error;
        public final CompletableObserver downstream;
        public final Scheduler scheduler;

        public ScheduledObserver(CompletableObserver actual, Scheduler scheduler) {
            this.downstream = actual;
            this.scheduler = scheduler;
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public final boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public final void onComplete() {
            // replace swaps in the scheduled task without disposing the upstream one, so a later
            // dispose() cancels the pending delivery.
            DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
        }

        @Override
        public final void onError(Throwable th) {
            this.error = th;
            DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // setOnce accepts only the first Disposable, so the downstream's onSubscribe is called
            // at most once.
            if (DisposableHelper.setOnce(this, disposable)) {
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void run() {
            Throwable th = this.error;
            if (th != null) {
                // The error is cleared before it is forwarded, so the observer keeps no reference
                // to it after delivery.
                this.error = null;
                this.downstream.onError(th);
                return;
            }
            this.downstream.onComplete();
        }
    }

}
