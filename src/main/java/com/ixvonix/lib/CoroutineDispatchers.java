/*
 * Exposes the I/O dispatcher under two names; both fields hold the same object taken from
 * MainDispatcher.
 */
package com.ixvonix.lib;

import kotlinx.coroutines.CoroutineDispatcher;

/** The I/O coroutine dispatcher (Dispatchers.IO), also used for background reads and writes. */
public final class CoroutineDispatchers {
    public static final CoroutineDispatcher io = MainDispatcher.io;
    public static final CoroutineDispatcher BACKGROUND = MainDispatcher.io;

    private CoroutineDispatchers() {
    }
}
