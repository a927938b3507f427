/*
 * Wraps kotlinx scope builders for Java; create and scopeOf do the same thing.
 */
package com.ixvonix.lib;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** Builds coroutine scopes: CoroutineScope(context), or a new main-thread scope with a SupervisorJob. */
public final class CoroutineScopes {
    private CoroutineScopes() {
    }

    public static CoroutineScope create(CoroutineContext context) {
        // CoroutineScope adds a Job when the context has none, so the returned scope can always be
        // cancelled.
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static CoroutineScope scopeOf(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    // A scope of its own on the main thread, for work that outlives the screen that starts it.
    public static CoroutineScope appScope() {
        // Each call makes a new scope that nothing here cancels, so whoever holds it must.
        return CoroutineScopeKt.MainScope();
    }
}
