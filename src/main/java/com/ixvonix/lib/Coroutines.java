/*
 * Launches a block on a fresh main scope, with the default context and start.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

/** Starts a coroutine that outlives its caller on a new main-thread scope (CoroutineScopes.appScope). */
public final class Coroutines {
    private Coroutines() {
    }

    public static Job launch(Function2 block) {
        // Mask 3 tells CoroutineLauncher to ignore both null arguments.
        return CoroutineLauncher.launch(CoroutineScopes.appScope(), null, null, block, 3);
    }
}
