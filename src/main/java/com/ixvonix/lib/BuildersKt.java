/*
 * Forwards each call unchanged to CoroutineLauncher or to the Kotlin collections library. A caller
 * gets the same result whichever of the three launch names it uses.
 */
package com.ixvonix.lib;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Coroutine builders and list helpers of compiled Kotlin code under the names one group of callers
 * uses; launch, v and launch$default all start a coroutine as CoroutineLauncher.launch does.
 */
public final class BuildersKt {
    /**
     * The private constructor leaves the class a holder of static methods only.
     */
    private BuildersKt() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, Object start, Function2 block, int mask) {
        // All five arguments, the start mode and mask included, pass through as given.
        return CoroutineLauncher.launch(scope, context, start, block, mask);
    }

    public static Job v(CoroutineScope scope, CoroutineContext context, Object start, Function2 block, int mask) {
        return CoroutineLauncher.launch(scope, context, start, block, mask);
    }

    public static Job launch$default(CoroutineScope scope, CoroutineContext context, Object start, Function2 block, int mask) {
        return CoroutineLauncher.launch(scope, context, start, block, mask);
    }

    public static CompletableJob createJob() {
        return CoroutineLauncher.newJob();
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    // An index counted in an Int went past Int.MAX_VALUE.
    public static void throwIndexOverflow() {
        // The library call always throws, so this method never returns normally.
        CollectionsKt.throwIndexOverflow();
    }
}
