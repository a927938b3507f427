/*
 * Exposes Kotlin's empty coroutine context singleton as a static field for Java callers.
 */
package com.ixvonix.lib;

import kotlin.coroutines.EmptyCoroutineContext;

/** The empty coroutine context. */
public final class EmptyContexts {
    public static final EmptyCoroutineContext EMPTY = EmptyCoroutineContext.INSTANCE;

    private EmptyContexts() {
    }
}
