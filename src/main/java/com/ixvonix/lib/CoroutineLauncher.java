/*
 * Gives Java a launch that decodes a default-argument mask, plus factories for plain and
 * supervisor jobs. The other coroutine helpers in this package route their launches through here.
 * The context and the start are chosen first, then passed together to kotlinx's launch.
 */
package com.ixvonix.lib;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;

/**
 * Starts coroutines the way compiled Kotlin calls launch with default arguments: bit 1 of mask
 * leaves the context out (the scope's own), bit 2 leaves the start out (started at once).
 */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, Object start, Function2 block, int mask) {
        // Mask 3 uses the empty context and DEFAULT start whatever is passed, while mask 0 uses
        // both given values. A null context also falls back to the empty one.
        CoroutineContext launchContext = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        // A start that is not a CoroutineStart, null included, falls back to DEFAULT.
        CoroutineStart launchStart = (mask & 2) == 0 && start instanceof CoroutineStart ? (CoroutineStart) start : CoroutineStart.DEFAULT;
        return BuildersKt.launch(scope, launchContext, launchStart, block);
    }

    // A new Job without a parent.
    public static CompletableJob newJob() {
        // With no parent, cancelling this job reaches only its own children. A failing child
        // cancels this job and its other children.
        return JobKt.Job(null);
    }

    // A new SupervisorJob without a parent: a failing child does not cancel the others.
    public static CompletableJob supervisorJob() {
        return SupervisorKt.SupervisorJob(null);
    }
}
