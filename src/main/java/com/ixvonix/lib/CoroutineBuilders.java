/*
 * Lets Java call coroutine builders. Launch and Job creation are forwarded to CoroutineLauncher,
 * and withContext to kotlinx's BuildersKt.
 */
package com.ixvonix.lib;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** Coroutine builders under the names one group of callers uses; see CoroutineLauncher. */
public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    /**
     * mask picks which of context and start fall back to their defaults, as
     * CoroutineLauncher.launch decodes it.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Object start, Function2 block, int mask) {
        return CoroutineLauncher.launch(scope, context, start, block, mask);
    }

    public static CompletableJob newJob() {
        return CoroutineLauncher.newJob();
    }

    // Runs block in context from a suspending caller whose continuation comes first.
    public static Object withContext(Continuation continuation, CoroutineContext context, Function2 block) {
        // The arguments are reordered to fit BuildersKt. The result is the block's value, or
        // COROUTINE_SUSPENDED while it is still running.
        return BuildersKt.withContext(context, block, continuation);
    }
}
