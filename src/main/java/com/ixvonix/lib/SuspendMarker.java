/*
 * Exposes Kotlin's COROUTINE_SUSPENDED marker, the value a suspend function returns when it
 * suspends, as a static field.
 */
package com.ixvonix.lib;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.jetbrains.annotations.NotNull;

public final class SuspendMarker {

    @NotNull
    public static final CoroutineSingletons suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
}
