/*
 * Static fields that each hold one of the kotlinx.coroutines dispatchers; the names differ, but
 * they point to only three objects.
 */
package com.ixvonix.lib;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** The coroutine dispatchers (kotlinx.coroutines.Dispatchers) under the field names callers use. */
public final class MainDispatcher {
    // The main (UI) thread.
    public static final MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
    public static final MainCoroutineDispatcher main = dispatcher;
    // The shared pool for blocking I/O (files, preferences, database, network).
    public static final CoroutineDispatcher io = Dispatchers.getIO();
    /**
     * ioDispatcher and context are the same IO dispatcher as io, so switching between them changes
     * nothing.
     */
    public static final CoroutineDispatcher ioDispatcher = io;
    public static final CoroutineDispatcher context = io;
    // The shared pool for CPU work.
    public static final CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();

    private MainDispatcher() {
    }
}
