/*
 * Exposes the shared I/O coroutine dispatcher to Java as a static field read from MainDispatcher.
 */
package com.ixvonix.lib;

import kotlinx.coroutines.CoroutineDispatcher;

/** The I/O coroutine dispatcher (Dispatchers.IO). */
public final class DispatcherPool {
    public static final CoroutineDispatcher io = MainDispatcher.io;

    private DispatcherPool() {
    }
}
