/*
 * Immutable holder: each constructor sets one field and leaves the other null. The value
 * constructor given null also yields both fields null, so test error to tell the outcomes apart.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

/**
 * The outcome of an AsyncResultTask: either its value or the error it failed with.
 */
public final class TaskResult<T> {
    @Nullable
    public final T value;
    @Nullable
    public final Throwable error;

    public TaskResult(T value) {
        this.value = value;
        this.error = null;
    }

    public TaskResult(Throwable error) {
        this.value = null;
        this.error = error;
    }
}
