/*
 * Exposes one shared main-thread coroutine dispatcher, copied once from MainDispatcher.dispatcher
 * when the class initializes.
 */
package com.ixvonix.lib;

import kotlinx.coroutines.MainCoroutineDispatcher;

import org.jetbrains.annotations.NotNull;

public final class AppConstants {
    @NotNull
    public static final MainCoroutineDispatcher defaultValue;

    static {
        defaultValue = MainDispatcher.dispatcher;
    }
}
