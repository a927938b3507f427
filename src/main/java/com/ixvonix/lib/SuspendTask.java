/*
 * Two suspend-style entry points, each taking the Continuation that receives its result; the
 * second also takes a receiver object.
 */
package com.ixvonix.lib;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SuspendTask {
    @Nullable
    Object run(@NotNull Continuation completion);

    @Nullable
    Object runWith(Object thisRef, @NotNull Continuation completion);
}
