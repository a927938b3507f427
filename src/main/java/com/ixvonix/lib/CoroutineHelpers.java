/*
 * Lets Java start coroutines and build lists. Launches go through CoroutineLauncher or Coroutines,
 * Job creation goes to CoroutineLauncher, and listOfSingle wraps Kotlin's listOf.
 */
package com.ixvonix.lib;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** Coroutine starts and a list builder under the names one group of callers uses. */
public final class CoroutineHelpers {
    private CoroutineHelpers() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, Object start, Function2 block, int mask) {
        return CoroutineLauncher.launch(scope, context, start, block, mask);
    }

    // Starts block on its own main-thread scope (it works on views).
    public static Job runTask(Function2 block) {
        // The job is tied to no screen's lifecycle; cancel the returned Job to stop it.
        return Coroutines.launch(block);
    }

    public static CompletableJob newJob() {
        return CoroutineLauncher.newJob();
    }

    public static <T> List<T> listOfSingle(T element) {
        // The returned list is read-only and holds exactly this one element.
        return CollectionsKt.listOf(element);
    }
}
