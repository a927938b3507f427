/*
 * Hands Java callers the main dispatcher that MainDispatcher holds.
 */
package com.ixvonix.lib;

import kotlinx.coroutines.MainCoroutineDispatcher;

/** The main-thread coroutine dispatcher (Dispatchers.Main). */
public final class CoroutineSupport {
    private CoroutineSupport() {
    }

    public static MainCoroutineDispatcher dispatcher() {
        return MainDispatcher.dispatcher;
    }
}
