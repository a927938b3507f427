/*
 * Returns a fresh main-thread scope on each call; cancel it when its work should stop.
 */
package com.ixvonix.lib;

import kotlinx.coroutines.CoroutineScope;

/** A new main-thread scope (CoroutineScopes.appScope) under the name one caller uses. */
public final class CoroutineScopeFactory {
    private CoroutineScopeFactory() {
    }

    public static CoroutineScope newScope() {
        return CoroutineScopes.appScope();
    }
}
