/*
 * Copies MainDispatcher.dispatcher into a static field when the class loads; the private
 * constructor keeps it from being built.
 */
package com.ixvonix.lib;

import kotlinx.coroutines.MainCoroutineDispatcher;

/** The main-thread coroutine dispatcher (Dispatchers.Main). */
public final class UiDispatcherLoader {
    public static final MainCoroutineDispatcher dispatcher = MainDispatcher.dispatcher;

    private UiDispatcherLoader() {
    }
}
