/*
 * Gives Java callers a static create that passes the context to CoroutineScopes.create and returns
 * its scope.
 */
package com.ixvonix.lib;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** CoroutineScope(context) under the name one group of callers uses. */
public final class ScopeFactory {
    private ScopeFactory() {
    }

    public static CoroutineScope create(CoroutineContext context) {
        return CoroutineScopes.create(context);
    }
}
