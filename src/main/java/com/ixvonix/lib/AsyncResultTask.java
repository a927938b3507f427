/*
 * Runs a callable on a shared thread pool as soon as the task is constructed. When the
 * FutureResultTask finishes, done stores the outcome through setResult, which accepts one result
 * and posts a ResultDispatcher to the main looper. Listeners added after a result exists are
 * called at once with its value or error, and are also kept in their ordered sets.
 */
package com.ixvonix.lib;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.LinkedHashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public final class AsyncResultTask<T> {
    /**
     * Shared by every instance; a cached pool starts threads as needed, so separate tasks run
     * concurrently rather than queueing.
     */
    public static ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    public final LinkedHashSet failureListeners;
    public final Handler mainHandler;

    @Nullable
    public volatile TaskResult<T> result;
    public final LinkedHashSet successListeners;

    public final class FutureResultTask extends FutureTask<TaskResult<T>> {
        public FutureResultTask(Callable<TaskResult<T>> callable) {
            super(callable);
        }

        @Override
        public final void done() {
            // A cancelled future skips setResult, so no result is stored and nothing is posted.
            if (isCancelled()) {
                return;
            }
            try {
                AsyncResultTask.this.setResult((TaskResult) get());
            } catch (InterruptedException | ExecutionException e) {
                AsyncResultTask.this.setResult(new TaskResult<>(e));
            }
        }
    }

    @RestrictTo({})
    public AsyncResultTask(Callable<TaskResult<T>> callable) {
        this.failureListeners = new LinkedHashSet(1);
        this.successListeners = new LinkedHashSet(1);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.result = null;
        EXECUTOR.execute(new FutureResultTask(callable));
    }

    /**
     * Synchronized with addFailureListener. A listener added after a value exists is invoked
     * immediately on the caller's thread.
     */
    public final synchronized void addSuccessListener(ResultListener listener) {
        if (this.result != null && this.result.value != null) {
            listener.onResult(this.result.value);
        }
        this.successListeners.add(listener);
    }

    public final synchronized void addFailureListener(ResultListener listener) {
        if (this.result != null && this.result.error != null) {
            listener.onResult(this.result.error);
        }
        this.failureListeners.add(listener);
    }

    public final void setResult(@Nullable TaskResult<T> newResult) {
        // Only the first result is accepted; any later call throws and leaves the stored result
        // and its posted dispatch unchanged.
        if (this.result != null) {
            throw new IllegalStateException("A task may only be set once.");
        }
        this.result = newResult;
        this.mainHandler.post(new ResultDispatcher(this));
    }

    @RestrictTo({})
    public AsyncResultTask() {
        throw null;
    }
}
