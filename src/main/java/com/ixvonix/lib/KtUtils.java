/*
 * Static forwards to CoroutineLauncher and to Kotlin's list builders, adding no logic. The
 * builders take Java varargs, so Java code can build Kotlin lists directly.
 */
package com.ixvonix.lib;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** Kotlin list builders and coroutine starts under the names one group of callers uses. */
public final class KtUtils {
    private KtUtils() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, Object start, Function2 block, int mask) {
        return CoroutineLauncher.launch(scope, context, start, block, mask);
    }

    public static CompletableJob supervisorJob() {
        return CoroutineLauncher.supervisorJob();
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        // Kotlin's listOf wraps the array in a fixed-size list, so calling add on it throws;
        // mutableListOf below copies into a growable ArrayList.
        return CollectionsKt.listOf(elements);
    }

    @SafeVarargs
    public static <T> List<T> mutableListOf(T... elements) {
        return CollectionsKt.mutableListOf(elements);
    }

    /**
     * Gives an unmodifiable one-element list.
     */
    public static <T> List<T> singletonList(T element) {
        return CollectionsKt.listOf(element);
    }
}
