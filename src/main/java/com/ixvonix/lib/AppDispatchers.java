/*
 * Gives Java code a name for the IO dispatcher; it is read once from MainDispatcher.io when this
 * class loads.
 */
package com.ixvonix.lib;

import kotlinx.coroutines.CoroutineDispatcher;

/** The I/O coroutine dispatcher (Dispatchers.IO). */
public final class AppDispatchers {
    public static final CoroutineDispatcher IO = MainDispatcher.io;

    private AppDispatchers() {
    }
}
