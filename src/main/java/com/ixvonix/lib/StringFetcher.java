/*
 * Suspending source of a string. From Java, fetchString takes a continuation and returns either
 * the string or the coroutine suspension marker.
 */
package com.ixvonix.lib;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface StringFetcher {
    @Nullable
    Object fetchString(@NotNull Continuation<? super String> continuation);
}
