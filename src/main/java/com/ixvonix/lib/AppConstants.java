package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class AppConstants {
    @NotNull
    public static final TaskDispatcher defaultValue;

    static {
        // Fixed once at class load to the main dispatcher.
        defaultValue = MainDispatcher.dispatcher;
    }
}
